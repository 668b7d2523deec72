/*
 * Singleton task continuation. It ignores the task it receives, reports the LAST task code to
 * MonitorReporter inside a trace section, and returns null.
 */
package app.ui;

public final class MonitorRunContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final MonitorRunContinuation INSTANCE = new MonitorRunContinuation<>();

    @Override
    public final Object then(BackgroundTask task) {
        TraceLogger.begin("ZeroVideoViewMonitorTask@b8b4.run$1");
        MonitorReporter.reportTask(MonitorLastTask.LAST.getCode(), null);
        TraceLogger.end("ZeroVideoViewMonitorTask@b8b4.run$1");
        return null;
    }
}
