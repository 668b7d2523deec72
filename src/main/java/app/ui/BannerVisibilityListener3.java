/*
 * Reads a scene request's value as a number and marks the banner widget as downgraded whenever it
 * is nonzero.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.NewTopRightBannerWidget;

public final class BannerVisibilityListener3 implements DecisionHandler {
    public final NewTopRightBannerWidget widget;

    public BannerVisibilityListener3(NewTopRightBannerWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void handle(SceneRequest it) {
        // Any nonzero value sets true, e.g. 3 gives true and 0 gives false. A non-Number value
        // throws ClassCastException.
        widget.ptfDowngraded = ((Number) it.value).intValue() != 0;
    }

}
