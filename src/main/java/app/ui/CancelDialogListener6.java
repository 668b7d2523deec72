/*
 * Stateless shared dialog action that records a "cancel" report and then dismisses the dialog it
 * receives.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CancelDialogListener6 implements DialogAction4 {
    public static final CancelDialogListener6 INSTANCE = new CancelDialogListener6();

    @Override
    public final void onAction(LiveDialog dialog) {
        ReportParams.reportAction("cancel");
        // The report is sent before dismissing, and a null dialog fails on this call.
        dialog.dismiss();
    }
}
