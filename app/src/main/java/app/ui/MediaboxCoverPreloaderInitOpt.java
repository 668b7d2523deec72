package app.ui;

/**
 * Caches mediabox_cover_preloader_init_opt when the class initializes; later provider changes are
 * not seen.
 */
public final class MediaboxCoverPreloaderInitOpt {
    public final static boolean enabled;

    static {
        boolean enabled1 = MediaboxCoverPreloaderInitOpt.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "mediabox_cover_preloader_init_opt", true, false);
    }
}
