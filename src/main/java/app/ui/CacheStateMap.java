/*
 * Builds a table from each InteractionBubbleCacheState constant's ordinal to a case number from 1
 * to 4, so switch statements over that enum can branch on fixed ints.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState;

public final class CacheStateMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$comment$model$InteractionBubbleCacheState;

    static {
        int[] mapping = new int[InteractionBubbleCacheState.values().length];
        // Each assignment is guarded on its own: if a constant is missing at run time, the
        // NoSuchFieldError is swallowed, its slot keeps the default 0, and the other slots still
        // fill.
        try {
            mapping[InteractionBubbleCacheState.NO_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InteractionBubbleCacheState.COMMENT_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InteractionBubbleCacheState.LIKE_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InteractionBubbleCacheState.ALL_CACHE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$comment$model$InteractionBubbleCacheState = mapping;
    }
}
