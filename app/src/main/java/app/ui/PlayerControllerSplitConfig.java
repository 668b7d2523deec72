/*
 * Exposes the player_controller_split_refactor flag from SettingsManager2, fixed once at class
 * initialization.
 */
package app.ui;

public final class PlayerControllerSplitConfig {
    public static final boolean splitRefactorEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_controller_split_refactor", true, false);
}
