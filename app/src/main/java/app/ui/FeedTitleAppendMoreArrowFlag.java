/*
 * Holds the boolean setting feed_title_append_more_arrow, read once when the class initializes and
 * fixed afterward.
 */
package app.ui;

public final class FeedTitleAppendMoreArrowFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "feed_title_append_more_arrow", true, false);
    }
}
