/*
 * Supplies a shared scene value with platform "internal" and scene "click_report_group_name" for
 * analytics.
 */
package app.ui;

public final class ClickReportGroupNameEvent extends InlineDmScene {
    public static final ClickReportGroupNameEvent INSTANCE = new ClickReportGroupNameEvent();

    public ClickReportGroupNameEvent() {
        super("internal", "click_report_group_name");
    }
}
