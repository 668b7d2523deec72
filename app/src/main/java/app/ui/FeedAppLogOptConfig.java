/*
 * Holds the optimize_downgrade_feed_app_log_opt long setting, read once at class initialization.
 */
package app.ui;

public final class FeedAppLogOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_feed_app_log_opt", 31744, 2, -1L, true);
}
