/*
 * Captures player_component_use_new_visibility_flag from LIZ, called with true, in a static final
 * boolean set once.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PlayerComponentUseNewVisibilityFlag {
    public static final boolean playerComponentUseNewVisibilityFlag;

    static {
        playerComponentUseNewVisibilityFlag =
                SettingsManager.LIZLLL().LIZ("player_component_use_new_visibility_flag", true);
    }
}
