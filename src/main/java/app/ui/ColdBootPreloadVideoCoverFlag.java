/*
 * Reads optimize_cold_boot_preload_video_cover once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class ColdBootPreloadVideoCoverFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_cold_boot_preload_video_cover", true, false);
        enabled = value;
    }
}
