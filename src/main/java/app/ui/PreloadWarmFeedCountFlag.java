/*
 * Reads the int "optimize_preloadwarmfeedcount" from SettingsProvider once, at class
 * initialization.
 */
package app.ui;

public final class PreloadWarmFeedCountFlag {
    public static final int warmFeedCount;

    static {
        warmFeedCount = SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "optimize_preloadwarmfeedcount", true);
    }
}
