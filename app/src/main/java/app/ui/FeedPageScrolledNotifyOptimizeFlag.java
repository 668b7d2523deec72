/*
 * Reads the integer setting feed_page_scrolled_notify_optimize into a local, then assigns it once
 * to value.
 */
package app.ui;

public final class FeedPageScrolledNotifyOptimizeFlag {
    public static final int value;

    static {
        int optValue;
        optValue = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "feed_page_scrolled_notify_optimize", true);
        value = optValue;
    }
}
