/*
 * Wraps a task so it runs after a monitor initialization, inside a trace span, with its exceptions
 * screened by ExceptionFilter.
 */
package app.ui;

public final class PreloadRunnable implements Runnable {
    public final Runnable delegate;

    public PreloadRunnable(Runnable runnable) {

        delegate = runnable;
    }

    @Override
    public void run() {

        TraceLogger.begin("MainContainerPreloadServiceImpl$Companion@96a0.getBuilder$1$1");

        try {
            // Failures here are swallowed so the wrapped task still runs.
            AbInitMonitor.initialize();
        } catch (Throwable unused) {
        }

        try {
            Runnable runnable = delegate;
            // A null delegate is allowed and skipped.
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable e) {
            // Handled exceptions are dropped and the span closes normally; others are rethrown and
            // the trace end is not reached.
            if (!ExceptionFilter.handles(e)) {
                throw e;
            }
        }
        TraceLogger.end("MainContainerPreloadServiceImpl$Companion@96a0.getBuilder$1$1");
    }
}
