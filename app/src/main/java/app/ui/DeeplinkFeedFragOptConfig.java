/*
 * Holds the optimize_delay_deeplink_feed_frag_opt_4260 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class DeeplinkFeedFragOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_delay_deeplink_feed_frag_opt_4260", 31744, 2, -1L, true);
}
