/*
 * Holds the boolean setting leave_homepage_explore_report_switch, read once at initialization,
 * with true passed as the last argument.
 */
package app.ui;

public final class LeaveHomepageExploreReportSwitchFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "leave_homepage_explore_report_switch", true, true);
    }
}
