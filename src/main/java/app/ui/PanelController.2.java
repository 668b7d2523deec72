/*
 * Declares the panel operations that FullScreenHelper calls, setMode, clearMode and refresh,
 * alongside show, shown-state and enable methods.
 */
package app.ui;

public class PanelController {

    public void setMode(int current) {
        throw null;
    }

    public boolean isPanelShown() {
        throw null;
    }

    public void setEnabled(boolean enabled) {
    }

    public void showPanel(boolean showAnim) {
        throw null;
    }

    public void refresh() {
        throw null;
    }

    public void clearMode(int currentMode) {
        throw null;
    }
}
