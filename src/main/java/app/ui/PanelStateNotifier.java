/*
 * Records each new height index on the sheet. At index 0 it saves the control area height when z
 * is true and scrolls the panel to the selection.
 */
package app.ui;

public final class PanelStateNotifier implements EditorStateListener {
    public final SlideAdjustGuide sheet;

    public PanelStateNotifier(SlideAdjustGuide slideAdjustGuide) {
        this.sheet = slideAdjustGuide;
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        this.sheet.controlHeightIndex = i;
        if (i == 0) {
            if (z) {
                ExperimentHelper2.setControlViewHeight(this.sheet.previewHost.getControlAreaHeight());
            }
            this.sheet.scrollPanelToSelected(true);
        }
    }
}
