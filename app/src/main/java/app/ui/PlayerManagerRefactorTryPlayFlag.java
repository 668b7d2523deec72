/*
 * Holds the boolean setting player_manager_refactor_try_play, read once when the class initializes
 * and fixed afterward.
 */
package app.ui;

public final class PlayerManagerRefactorTryPlayFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_manager_refactor_try_play",
                true, false);
    }
}
