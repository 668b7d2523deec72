/*
 * preloadBatch is fixed at 0; preloadDelayMs is the integer "photomode_preload_v3", read at class
 * load with 1000 passed beside the key and widened to long.
 */
package app.ui;

public final class PhotomodePreloadHolder {
    public static final int preloadBatch = 0;
    public static final long preloadDelayMs = SettingsProvider.getPrimaryProvider().getInt(31744, 1000, "photomode_preload_v3", true);
}
