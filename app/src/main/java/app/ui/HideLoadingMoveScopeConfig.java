/*
 * Reads a long setting once, when the class first loads, and keeps it fixed in moveScope for every
 * later reader.
 */
package app.ui;

public final class HideLoadingMoveScopeConfig {
    public static final long moveScope;

    static {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        moveScope = provider.getLong("optimize_hide_loading_move_scope_4020", 31744, 2, -1L, true);
    }
}
