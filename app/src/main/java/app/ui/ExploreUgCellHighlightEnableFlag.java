/*
 * Holds the boolean setting explore_ug_cell_highlight_enable, read once at initialization, with
 * true passed as the last argument.
 */
package app.ui;

public final class ExploreUgCellHighlightEnableFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "explore_ug_cell_highlight_enable", true, true);
    }
}
