/*
 * Stores the boolean for pause_panel_display_name, read once from ExperimentManager when the class
 * first initializes.
 */
package app.ui;

public final class PausePanelDisplayName {
    public static final boolean pausePanelDisplayName;

    static {
        pausePanelDisplayName =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "pause_panel_display_name", true, false);
    }
}
