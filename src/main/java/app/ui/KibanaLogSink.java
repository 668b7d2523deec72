/*
 * Log sink that passes messages to CameraLog.logKibana when the trace filter admits the level,
 * meaning 5 or below.
 */
package app.ui;

public final class KibanaLogSink implements LogSink4 {
    @Override
    public final void log(byte level, String tag, String message) {
        if (CameraLog.shouldLog(ReportType3.REPORT_TRACE, level)) {
            CameraLog.logKibana(level, tag, message);
        }
    }
}
