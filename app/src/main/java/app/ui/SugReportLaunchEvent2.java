/*
 * Search event type that passes the event name sug_report_launch to BaseSearchEvent and adds
 * nothing else.
 */
package app.ui;

public final class SugReportLaunchEvent2 extends BaseSearchEvent<SugReportLaunchEvent2> {
    public SugReportLaunchEvent2() {
        super("sug_report_launch");
    }
}
