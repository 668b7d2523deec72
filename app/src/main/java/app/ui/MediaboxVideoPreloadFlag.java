package app.ui;

/**
 * Read once at class initialization; stays false if the read throws an Exception.
 */
public final class MediaboxVideoPreloadFlag {
    public static final boolean enabled;

    static {
        boolean current;
        current = false;
        try {
            current = SettingsManager2.getPrimaryProvider().getBoolean(31744, "use_mediabox_video_preload", true, false);
        } catch (Exception ex) {
            // keep the default when the setting can't be read
        }
        enabled = current;
    }
}
