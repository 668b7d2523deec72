/*
 * Reads the feed title panel optimize setting once, when the class loads, and keeps it in ENABLED.
 */
package app.ui;

public final class FeedTitlePanelUiOptimizeFlag {
    public static final boolean ENABLED;

    static {
        boolean unused = FeedTitlePanelUiOptimizeFlag.ENABLED;
        ENABLED = SettingsManager.getInstance().getBoolean(31744, "feed_title_panel_ui_optimize", true, false);
    }
}
