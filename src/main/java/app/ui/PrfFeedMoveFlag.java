/*
 * Holds a mutable flag and the "prf_feed_move" setting, which is read once when the class loads.
 */
package app.ui;

public final class PrfFeedMoveFlag {
    public static boolean flag;

    public static final boolean prfFeedMoveEnabled = SettingsProvider
            .getPrimaryProvider().getBoolean(31744, "prf_feed_move", true, false);
}
