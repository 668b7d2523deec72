/*
 * Runs LogConfig.enableJitBlock once the window gains focus, and traces the call. It shares one
 * instance.
 */
package app.ui;

public final class PerformanceFocusTask implements Runnable {
    public static final PerformanceFocusTask INSTANCE = new PerformanceFocusTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PerformanceActivityAssem@39b8.onWindowFocusChanged$3");
        try {
            LogConfig.enableJitBlock();
        } catch (Throwable th) {
            // An error that ExceptionFilter says to ignore is dropped, and the trace still ends;
            // any other error is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PerformanceActivityAssem@39b8.onWindowFocusChanged$3");
    }
}
