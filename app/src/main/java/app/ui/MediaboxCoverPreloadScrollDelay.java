package app.ui;

/**
 * Caches mediabox_cover_preload_scroll_delay as a boolean at class initialization.
 */
public final class MediaboxCoverPreloadScrollDelay {
    public final static boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "mediabox_cover_preload_scroll_delay", true, false);
    }
}
