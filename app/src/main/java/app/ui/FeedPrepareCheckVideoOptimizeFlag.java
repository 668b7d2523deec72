/*
 * Holds the boolean setting feed_prepare_check_video_optimize, read once in the field initializer.
 */
package app.ui;

public final class FeedPrepareCheckVideoOptimizeFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_prepare_check_video_optimize", true, false);
}
