/*
 * Reads optimize_feed_cache_expired_cache once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class FeedCacheExpiredFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_feed_cache_expired_cache", true, false);
        enabled = value;
    }
}
