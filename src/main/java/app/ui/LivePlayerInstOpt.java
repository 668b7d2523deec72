/*
 * Returns the boolean live_player_inst_opt_setting from the primary SettingsProvider, false when
 * unset.
 */
package app.ui;

public final class LivePlayerInstOpt {
    public static boolean isLivePlayerInstOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "live_player_inst_opt_setting", true, false);
    }
}
