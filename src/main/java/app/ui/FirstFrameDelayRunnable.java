/*
 * Runnable that passes its stored message to AdDiagnosticsHolder.reportDelay inside a named trace
 * section.
 */
package app.ui;

/**
 * Runnable for delayed first frame processing during playback.
 */
public final class FirstFrameDelayRunnable implements Runnable {

    public final String message;

    public FirstFrameDelayRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        TraceHelper.beginSection("PlayerController@7763.onRenderFirstFrameDelay$2");
        try {
            AdDiagnosticsHolder.reportDelay(message);
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldCatch(e)) {
                // Only throwables accepted by ExceptionGuard are swallowed; any other throwable
                // reaches the thread running the task.
                throw e;
            }
        }
        TraceHelper.endSection("PlayerController@7763.onRenderFirstFrameDelay$2");
    }
}
