/*
 * Reads the hide-loading check-cache setting once, as a long, at class initialization.
 */
package app.ui;

public final class HideLoadingCheckCacheDelay {

    public static final long delay = SettingsManager2.getPrimaryProvider().getLongValue("optimize_hide_loading_move_check_cache_4020", 31744, 2, -1L, true);
}
