/*
 * Lookup table turning PublishFrom ordinals into switch case numbers: ADD_TEXT maps to 1,
 * REPOST_AND_TEXT to 2, and every other constant to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.upvote.PublishFrom;

public final class PublishFromSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$feed$model$upvote$PublishFrom;

    static {
        int[] map = new int[PublishFrom.values().length];
        try {
            map[PublishFrom.ADD_TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PublishFrom.REPOST_AND_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$feed$model$upvote$PublishFrom = map;
    }
}
