/*
 * Clears the container's retentionPopupShown flag each time the popup window it is registered on
 * is dismissed, whether by code or by the user.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.ui.RewardAdContainer;

public final class RewardPopupDismissListener implements PopupWindow.OnDismissListener {
    public final RewardAdContainer container;

    public RewardPopupDismissListener(RewardAdContainer rewardAdContainer) {
        this.container = rewardAdContainer;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.container.retentionPopupShown = false;
    }
}
