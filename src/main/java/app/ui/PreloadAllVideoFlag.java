/*
 * Reads the boolean "optimize_preloadallvideo" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class PreloadAllVideoFlag {
    public static final boolean preloadAllVideo;

    static {
        preloadAllVideo = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_preloadallvideo", true, true);
    }
}
