/*
 * Result callback for an anchor show widget. On success it restarts the show, but only while
 * VoiceChatFlag is enabled. On error it shows a toast through the widget's context.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;

public final class AnchorErrorCallback implements ResultCallback {
    public final LiveShowAnchorWidget anchorWidget;

    public AnchorErrorCallback(LiveShowAnchorWidget widget) {
        this.anchorWidget = widget;
    }

    @Override
    public void onSuccess() {
        if (VoiceChatFlag.isEnabled()) {
            this.anchorWidget.restartShow();
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorToaster.showErrorSafe(this.anchorWidget.context, e);
    }
}
