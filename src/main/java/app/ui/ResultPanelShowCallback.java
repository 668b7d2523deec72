/*
 * Completion hook that asks the component's panelSupplier for the listener only when run, so it
 * reaches whichever panel exists then, and calls onPanelShow if one is returned.
 */
package app.ui;

public final class ResultPanelShowCallback implements CompletionCallback {
    public final TakeTheStageSettleAnimationComponent component;

    public ResultPanelShowCallback(TakeTheStageSettleAnimationComponent takeTheStageSettleAnimationComponent) {
        this.component = takeTheStageSettleAnimationComponent;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        ResultPanelListener listener = this.component.panelSupplier.invoke();
        if (listener != null) {
            listener.onPanelShow();
        }
    }
}
