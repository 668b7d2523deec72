/*
 * Reads the boolean "first_feed_preloadcachevideocover_v2" from SettingsProvider once, when the
 * class initializes.
 */
package app.ui;

public final class PreloadCacheVideoCoverFlag {
    public static final boolean preloadCacheVideoCover;

    static {
        preloadCacheVideoCover = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "first_feed_preloadcachevideocover_v2", true, false);
    }
}
