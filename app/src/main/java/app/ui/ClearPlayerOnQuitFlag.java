package app.ui;

/**
 * Read once at class initialization; stays false if the read throws an Exception.
 */
public final class ClearPlayerOnQuitFlag {
    public static final boolean enabled;

    static {
        boolean current;
        current = false;
        try {
            current = SettingsManager2.getPrimaryProvider().getBoolean(31744, "clear_player_when_quit", true, false);
        } catch (Exception ex) {
            // keep the default when the setting can't be read
        }
        enabled = current;
    }
}
