/*
 * Four report categories that CameraLog.shouldLog checks when it filters log levels.
 */
package app.ui;

public enum ReportType3 {
    REPORT_ALL,
    REPORT_SLARDAR,
    REPORT_TRACE,
    REPORT_ALOG
}
