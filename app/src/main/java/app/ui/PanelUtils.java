/*
 * Returns true for a null panel, otherwise the panel's hasChanges result.
 */
package app.ui;

public final class PanelUtils {
    public static final boolean isNullOrInactive(ExitablePanel2 panel) {
        if (panel == null) {
            return true;
        } else {
            return panel.hasChanges();
        }
    }
}
