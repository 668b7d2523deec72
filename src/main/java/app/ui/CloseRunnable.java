/*
 * Delayed task for PrivateUploadSuccessPopView that closes the popup once its dismissAt deadline
 * has passed, unless a touch has set dismissed; PopupTouchListener2 sets and clears that flag and
 * reposts this runnable.
 */
package app.ui;

public final class CloseRunnable implements Runnable {
    public final PrivateUploadSuccessPopView panel;
    public boolean dismissed;

    public CloseRunnable(PrivateUploadSuccessPopView view) {
        this.panel = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PrivateUploadSuccessPopView$CloseRunnable@8571.run");
        try {
            // The deadline check skips stale posts: a post firing at 14000 after a later touch
            // moved dismissAt to 17000 does nothing.
            if (!this.dismissed && System.currentTimeMillis() >= this.panel.dismissAt) {
                this.panel.onDismiss();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PrivateUploadSuccessPopView$CloseRunnable@8571.run");
    }
}
