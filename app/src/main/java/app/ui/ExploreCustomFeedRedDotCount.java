/*
 * Holds the integer setting explore_custom_feed_reddot_count, read once at class load with 4
 * passed beside the key.
 */
package app.ui;

public final class ExploreCustomFeedRedDotCount {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 4,
                "explore_custom_feed_reddot_count", true);
    }
}
