package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads handle_play_from_user_settings through the static SettingsManager.getBoolean at class
 * initialization.
 */
public final class HandlePlayFromUserSettings {
    public final static boolean enabled;

    static {
        boolean enabled1 = HandlePlayFromUserSettings.enabled;
        // A null from getInstance() throws NullPointerException before the read.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("handle_play_from_user_settings", false);
    }
}
