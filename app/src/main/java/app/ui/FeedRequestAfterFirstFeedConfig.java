/*
 * Keeps the optimize_downgrade_feed_request_after_first_feed_time long setting, read once when the
 * class initializes.
 */
package app.ui;

public final class FeedRequestAfterFirstFeedConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_feed_request_after_first_feed_time", 31744, 2, 2500L, true);
}
