/*
 * Queries the enable_push_init_report boolean setting again on every call, with no caching.
 */
package app.ui;

public final class PushInitReportFlag {
    public static boolean isPushInitReportEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, 2, "enable_push_init_report", true, false);
    }
}
