/*
 * Runs the live session cleanup inside a trace section. Any error the exception guard accepts is
 * swallowed and the rest are rethrown.
 */
package app.ui;

public final class EnterPerformanceTask implements Runnable {
    public static final EnterPerformanceTask INSTANCE = new EnterPerformanceTask();

    @Override
    public final void run() {
        TraceLogger.begin("BroadcastEnterPerformanceHelper@b0df.start$1");
        try {
            LiveSessionCleaner.clean();
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("BroadcastEnterPerformanceHelper@b0df.start$1");
    }
}
