/*
 * Shows one string resource as a toast between begin and end trace markers, exposed as a stateless
 * singleton Runnable.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CancelPaymentToast implements Runnable {
    public static final CancelPaymentToast instance = new CancelPaymentToast();

    @Override
    public final void run() {
        TraceLogger.begin("CancelRetentionDialogEvent@d621.handlePaymentCancel$1");
        try {
            ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.pc8));
        } catch (Throwable throwable) {
            // Ignorable throwables are swallowed so the end marker still runs; any other is
            // rethrown and skips it.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("CancelRetentionDialogEvent@d621.handlePaymentCancel$1");
    }
}
