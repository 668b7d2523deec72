/*
 * Boolean setting read once when the class loads, then fixed.
 */
package app.ui;

public final class PlayerControllerOptFlag {
    public static final boolean enabled = SettingsManager.getPrimaryProvider().getBooleanValue(31744, 2, "optimize_commit_player_controller_opt_3910", true, true);
}
