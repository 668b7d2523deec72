/*
 * Runnable that calls reportTaskCost on a held ColdBootTracker inside trace markers, and
 * suppresses only the exceptions that ExceptionFilter says to ignore.
 */
package app.ui;

public final class ColdBootReportRunnable implements Runnable {
    public final ColdBootTracker task;

    public ColdBootReportRunnable(ColdBootTracker coldbootlogger) {
        this.task = coldbootlogger;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ColdBootTaskLogger@5929.reportTask$1");
        try {
            task.reportTaskCost();
        } catch (Throwable th) {
            // An ignored throwable is swallowed and the end marker still runs. Any other throwable
            // propagates, and the end marker is skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("ColdBootTaskLogger@5929.reportTask$1");
    }
}
