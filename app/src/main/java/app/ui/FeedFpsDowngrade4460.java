package app.ui;

/**
 * Reads 4460_feed_fps_downgrade as an int in the field initializer, at class load.
 */
public final class FeedFpsDowngrade4460 {
    public final static int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4460_feed_fps_downgrade", true);
}
