/*
 * Reads the boolean "first_feed_preloadnetvideocover_v2" from SettingsProvider once, when the
 * class initializes.
 */
package app.ui;

public final class PreloadNetVideoCoverFlag {
    public static final boolean preloadNetVideoCover;

    static {
        preloadNetVideoCover = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_preloadnetvideocover_v2", true, false);
    }
}
