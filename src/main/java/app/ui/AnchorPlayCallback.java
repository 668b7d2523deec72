/*
 * Confirmation handler for an anchor show widget. Confirming restarts the show. Cancelling does
 * nothing and leaves the current show state unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;

public final class AnchorPlayCallback implements ActionCallback {
    public final LiveShowAnchorWidget anchorWidget;

    public AnchorPlayCallback(LiveShowAnchorWidget widget) {
        this.anchorWidget = widget;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.anchorWidget.restartShow();
    }
}
