package app.ui;

/**
 * Read once at class initialization; stays false if the read throws an Exception.
 */
public final class ReleasePlayerOnLowMemoryFlag {
    public static final boolean enabled;

    static {
        boolean current;
        current = false;
        try {
            current = SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_release_player_when_memory_low", true, false);
        } catch (Exception ex) {
            // keep the default when the setting can't be read
        }
        enabled = current;
    }
}
