/*
 * Maps BannerActionType ordinals to case numbers for a switch: BANNER_ACTION_TYPE_ARROW_JUMP gets
 * 1, and every other constant keeps the default 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

/**
 * BannerCommonTailAction.BannerActionType 的 switch 映射表。
 */
public final class BannerCommonTailActionTypeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$feed$model$banner$BannerCommonTailAction$BannerActionType;

    static {
        int[] values = new int[BannerCommonTailAction.BannerActionType.values().length];
        // Catching NoSuchFieldError lets the table still load if that constant is absent from the
        // enum at runtime.
        try {
            values[BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$feed$model$banner$BannerCommonTailAction$BannerActionType = values;
    }
}
