/*
 * Holds the optimize_downgrade_search_lancet_opt_4470 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class SearchLancetOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_search_lancet_opt_4470", 31744, 2, -1L, true);
}
