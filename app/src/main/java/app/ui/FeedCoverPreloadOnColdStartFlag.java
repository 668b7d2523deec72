/*
 * Holds the boolean setting feed_cover_image_preload_on_cold_start, fetched once when the class
 * first initializes.
 */
package app.ui;

public final class FeedCoverPreloadOnColdStartFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "feed_cover_image_preload_on_cold_start", true, false);
    }
}
