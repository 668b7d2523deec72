/*
 * Completion hook that fetches the current ResultPanelListener from the component's panelSupplier
 * when run and calls onPanelHide, doing nothing if none is returned.
 */
package app.ui;

public final class ResultPanelHideCallback implements CompletionCallback {
    public final TakeTheStageSettleAnimationComponent component;

    public ResultPanelHideCallback(TakeTheStageSettleAnimationComponent takeTheStageSettleAnimationComponent) {
        this.component = takeTheStageSettleAnimationComponent;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        ResultPanelListener listener = this.component.panelSupplier.invoke();
        if (listener != null) {
            listener.onPanelHide();
        }
    }
}
