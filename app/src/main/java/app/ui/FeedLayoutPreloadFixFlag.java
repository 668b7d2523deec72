/*
 * Holds the integer setting 4270_feed_layout_preload_fix, read once in the field initializer.
 */
package app.ui;

public final class FeedLayoutPreloadFixFlag {
    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4270_feed_layout_preload_fix", true);
}
