package app.ui;

/**
 * Read once at class initialization; stays false if the read throws an Exception.
 */
public final class FeedPlayerSessionCleanFlag {
    public static final boolean enabled;

    static {
        boolean current;
        current = false;
        try {
            current = SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_player_session_clean_opt", true, false);
        } catch (Exception ex) {
            // keep the default when the setting can't be read
        }
        enabled = current;
    }
}
