/*
 * A dialog cancel listener that reports a "click"/"got_it" component event with the stored track
 * params.
 */
package app.ui;

import android.content.DialogInterface;

// 弹窗取消回调
public final class DisclaimerCancelListener implements DialogInterface.OnCancelListener {
    public final ThirdPartyLinkTrackParams analytics;

    public DisclaimerCancelListener(ThirdPartyLinkTrackParams analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling sends the same event that DisclaimerGotItAction sends on its button.
        ThirdPartyEventReporter.reportComponentEvent("click", "got_it", analytics);
    }
}
