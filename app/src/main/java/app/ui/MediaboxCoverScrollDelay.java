package app.ui;

/**
 * Caches mediabox_cover_scroll_delay as a boolean at class initialization.
 */
public final class MediaboxCoverScrollDelay {
    public final static boolean enabled;

    static {
        boolean enabled1 = MediaboxCoverScrollDelay.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "mediabox_cover_scroll_delay", true, false);
    }
}
