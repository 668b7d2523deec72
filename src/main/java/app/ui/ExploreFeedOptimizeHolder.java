/*
 * Constant true only when the integer "explore_feed_optimize", read once at class load with 1
 * passed beside the key, equals 1.
 */
package app.ui;

public final class ExploreFeedOptimizeHolder {
    public static final boolean value = (SettingsProvider.getPrimaryProvider().getInt(31744, 1, "explore_feed_optimize", true) == 1);
}
