package app.ui;

/**
 * Caches player_fragment_leak_fix as a boolean at class initialization.
 */
public final class PlayerFragmentLeakFix {
    public final static boolean enabled;

    static {
        boolean enabled1 = PlayerFragmentLeakFix.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "player_fragment_leak_fix", true, false);
    }
}
