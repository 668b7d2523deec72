/*
 * Dismiss listener that clears the container's retentionPopupShowing flag, so the container no
 * longer treats the retention popup as shown.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

public final class PopupDismissListener4 implements PopupWindow.OnDismissListener {
    public final GmtRewardAdContainer container;

    public PopupDismissListener4(GmtRewardAdContainer container2) {
        this.container = container2;
    }

    @Override
    public final void onDismiss() {
        this.container.retentionPopupShowing = false;
    }
}
