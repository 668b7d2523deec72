/*
 * Reads the ttlive_game_bottom_bar_setting boolean through SettingsManager, defaulting to false,
 * after dereferencing the singleton instance.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class GameBottomBarSettings {
    public static boolean isGameBottomBarEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("ttlive_game_bottom_bar_setting", false);
    }
}
