/*
 * Shows the same string resource as CancelPaymentToast in a toast, framed by this class's own
 * trace markers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class RechargeCancelToast implements Runnable {
    public static final RechargeCancelToast instance = new RechargeCancelToast();

    @Override
    public final void run() {
        TraceLogger.begin("RechargeCancelHandler@96f6.handleCancelToast$1");
        try {
            ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.pc8));
        } catch (Throwable throwable) {
            // Ignorable failures are dropped so tracing closes normally; anything else is rethrown
            // before the end marker.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("RechargeCancelHandler@96f6.handleCancelToast$1");
    }
}
