/*
 * Runnable that defers one exception report with extra data. It captures a throwable, message and
 * map, then passes all three to ensureNotReachHere on the MonitorLogger instance inside trace
 * markers.
 */
package app.ui;

import java.util.Map;

public final class ExceptionReportTask implements Runnable {
    public final MonitorLogger service;
    public final Throwable exception;
    public final String message;
    public final Map extras;

    public ExceptionReportTask(MonitorLogger service, Throwable exception, String message, Map extras) {
        this.service = service;
        this.exception = exception;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        Throwable throwable = this.exception;
        String string = this.message;
        Map map = this.extras;
        // The three-argument overload lets the extras map travel with the report. If that call
        // throws, the end marker is skipped.
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.exceptionMonitor$2L");
        MonitorLogger.getInstance().ensureNotReachHere(throwable, string, map);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.exceptionMonitor$2L");
    }
}
