/*
 * Holds the optimize_downgrade_feed_request_delay_time long setting, read once at class
 * initialization.
 */
package app.ui;

public final class FeedRequestDelayConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_feed_request_delay_time", 31744, 2, 2500L, true);
}
