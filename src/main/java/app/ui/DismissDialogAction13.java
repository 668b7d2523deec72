/*
 * Dialog action that reports a "dismiss" click for the exception config and then closes the
 * dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction13 implements DialogAction4 {
    public final AbsPaymentExceptionHandler3 handler;
    public final PcsExceptionConfig config;

    public DismissDialogAction13(AbsPaymentExceptionHandler3 handler, PcsExceptionConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // The report runs first, so a failure while dismissing cannot stop the click from being
        // recorded.
        AbsPaymentExceptionHandler3.reportClick(this.config, "dismiss");
        liveDialog.dismiss();
    }
}
