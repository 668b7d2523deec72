/*
 * Reads the boolean "optimize_preloawarmdvideocover" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class PreloadDVideoCoverFlag {
    public static final boolean preloadDVideoCover;

    static {
        preloadDVideoCover = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_preloawarmdvideocover", true, false);
    }
}
