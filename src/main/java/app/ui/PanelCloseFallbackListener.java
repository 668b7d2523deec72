package app.ui;

/**
 * Transition step that finishes closing the caption panel when the animation ends.
 */
public final class PanelCloseFallbackListener extends TransitionStepAdapter {
    public final CaptionPresenter panel;

    public PanelCloseFallbackListener(CaptionPresenter captionPresenter) {
        this.panel = captionPresenter;
    }

    @Override
    public final void onEnd() {
        // The panel is marked hidden and its state reset before the callback runs, so the callback
        // sees a closed panel.
        this.panel.panelVisible = false;
        this.panel.stateResetter.reset();
        if (this.panel.captionCallback != null) {
            this.panel.captionCallback.onCaptionReady(this.panel.captionReadyIndex);
        }
        if (this.panel.edgeDecoration != null) {
            // Nulling the field lets DecorationAttachListener attach a fresh decoration on the
            // next select.
            this.panel.recyclerView.removeItemDecoration(this.panel.edgeDecoration);
            this.panel.edgeDecoration = null;
        }
    }

    /**
     * A cancelled transition leaves the panel marked visible and keeps its decoration.
     */
    @Override
    public final void onCancel() {
    }
}
