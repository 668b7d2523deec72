/*
 * Runnable that defers one exception report made of a throwable and a message. It passes both to
 * the two-argument ensureNotReachHere on the MonitorLogger instance, between begin and end trace
 * markers.
 */
package app.ui;

public final class ExceptionTask implements Runnable {
    public final MonitorLogger service;
    public final Throwable exception;
    public final String message;

    public ExceptionTask(MonitorLogger service, Throwable throwable, String string) {
        this.service = service;
        this.exception = throwable;
        this.message = string;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        Throwable exception = this.exception;
        String message = this.message;
        // The end marker runs only if the report call returns without throwing.
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.exceptionMonitor$1L");
        MonitorLogger.getInstance().ensureNotReachHere(exception, message);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.exceptionMonitor$1L");
    }
}
