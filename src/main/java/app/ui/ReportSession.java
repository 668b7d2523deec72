/*
 * Binds an event name and category once, so each report call passes only step, result and optional
 * error. The name goes to the reporter as its client key.
 */
package app.ui;

public final class ReportSession {
    public static final int DEFAULT_FLAG = 0;
    public final String eventName;
    public final ReportCategory reportCategory;

    public ReportSession(String eventName, ReportCategory reportCategory) {
        this.eventName = eventName;
        this.reportCategory = reportCategory;
    }

    static {
        new MinisReporter();
    }

    public final void report(ReportStep reportStep, ReportResult reportResult, Integer errorCode, String errorMsg) {
        MinisReporter.reportEvent(this.reportCategory, reportStep, reportResult, this.eventName, errorCode, errorMsg);
    }
}
