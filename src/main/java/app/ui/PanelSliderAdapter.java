/*
 * Selection listener for the cutout panel. Selecting a target starts a delayed reset. Deselecting
 * releases cutout resources only when the flag is true and otherwise leaves them held.
 */
package app.ui;

public final class PanelSliderAdapter implements AnimSelectionListener {
    public final CutoutPanel3 panel;

    public PanelSliderAdapter(CutoutPanel3 cutoutPanel3) {
        this.panel = cutoutPanel3;
    }

    @Override
    public final void onSelected(AnimTarget animTarget) {
        this.panel.startDelayedReset();
    }

    @Override
    public final void onDeselected(AnimTarget animTarget, boolean z) {
        if (z) {
            this.panel.releaseCutoutResources();
        }
    }
}
