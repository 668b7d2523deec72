/*
 * Search event named "sug_report_confirm"; ReportTracker2.reportSugConfirm fills and reports it.
 */
package app.ui;

public final class SugReportConfirm extends BaseSearchEvent<SugReportConfirm> {
    public SugReportConfirm() {
        super("sug_report_confirm");
    }
}
