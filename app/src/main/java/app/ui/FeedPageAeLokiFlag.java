/*
 * Holds the integer setting enable_feed_page_ae_loki as read, with no conversion to boolean.
 */
package app.ui;

public final class FeedPageAeLokiFlag {
    public static final int value;

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_feed_page_ae_loki", true);
    }
}
