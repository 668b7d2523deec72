/*
 * Listener bound to one anchor show widget that hides the widget's show panel when the show ends,
 * and does nothing else.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;

public final class AnchorEndCallback implements ModeratorWidgetListener {
    public final LiveShowAnchorWidget anchorWidget;

    public AnchorEndCallback(LiveShowAnchorWidget widget) {
        this.anchorWidget = widget;
    }

    @Override
    public void onShowEnd() {
        this.anchorWidget.hideShowPanel();
    }
}
