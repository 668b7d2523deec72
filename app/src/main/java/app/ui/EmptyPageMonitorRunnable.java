/*
 * Singleton runnable whose run does no work beyond opening and closing one trace section under the
 * same label.
 */
package app.ui;

public final class EmptyPageMonitorRunnable implements java.lang.Runnable {
    public static final EmptyPageMonitorRunnable instance = new EmptyPageMonitorRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PageMonitor@3af1.observer$1$1$2$1");
        TraceLogger.end("PageMonitor@3af1.observer$1$1$2$1");
    }
}
