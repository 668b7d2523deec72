/*
 * Task that dismisses the screenshot floating view with the automatic-dismiss reason, wrapped in
 * trace markers.
 */
package app.ui;

public final class AutoDismissRunnable2 implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("ScreenShotSearchView@267c.autoDismissRunnable$1");
        try {
            ScreenShotFloatingManager.dismiss("dismiss_reason_auto");
        } catch (Throwable th) {
            // Errors that ExceptionFilter marks as ignorable are swallowed; others propagate and
            // skip the TraceLogger.end call.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("ScreenShotSearchView@267c.autoDismissRunnable$1");
    }
}
