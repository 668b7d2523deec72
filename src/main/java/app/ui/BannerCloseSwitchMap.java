/*
 * Lookup table indexed by BannerActionType ordinal. The BANNER_ACTION_TYPE_CLOSE slot is set to 1
 * and every other slot stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

public final class BannerCloseSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$feed$model$banner$BannerCommonTailAction$BannerActionType;

    static {
        // The array is sized from values(), so every ordinal present at runtime is a valid index.
        int[] is = new int[BannerCommonTailAction.BannerActionType.values().length];
        try {
            is[BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant not present at runtime; leave the slot unmapped.
        }
        $SwitchMap$com$ss$android$ugc$aweme$feed$model$banner$BannerCommonTailAction$BannerActionType = is;
    }
}
