package app.ui;

/**
 * Completes the panel close on the transition's end: hides the panel, resets its state, reports
 * the ready caption and detaches the edge decoration.
 */
public final class PanelCloseListener extends TransitionStepAdapter {
    public final CaptionPresenter panel;

    public PanelCloseListener(CaptionPresenter captionPresenter) {
        this.panel = captionPresenter;
    }

    @Override
    public final void onEnd() {
        // Clearing panelVisible makes BackKeyListener5 stop routing the back key to the panel's
        // close view.
        this.panel.panelVisible = false;
        this.panel.stateResetter.reset();
        if (this.panel.captionCallback != null) {
            this.panel.captionCallback.onCaptionReady(this.panel.captionReadyIndex);
        }
        if (this.panel.edgeDecoration != null) {
            // Removed and nulled together, so a later select starts with no decoration attached.
            this.panel.recyclerView.removeItemDecoration(this.panel.edgeDecoration);
            this.panel.edgeDecoration = null;
        }
    }

    /**
     * Nothing happens on cancel, so panel state changes only when the transition ends.
     */
    @Override
    public final void onCancel() {
    }
}
