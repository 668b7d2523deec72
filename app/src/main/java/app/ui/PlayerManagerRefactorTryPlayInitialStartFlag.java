/*
 * Holds the boolean setting player_manager_refactor_try_play_with_initial_start, read a single
 * time during class initialization and never re-read.
 */
package app.ui;

public final class PlayerManagerRefactorTryPlayInitialStartFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "player_manager_refactor_try_play_with_initial_start", true, false);
    }
}
