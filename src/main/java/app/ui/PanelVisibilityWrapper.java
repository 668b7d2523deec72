/*
 * Decorates a panel visibility controller so hide and onShow first push HIDDEN or SHOWN into the
 * long-press panel's visibilityFlow and then delegate. Dismiss mode and animation finish pass
 * straight through.
 */
package app.ui;

public final class PanelVisibilityWrapper implements PanelVisibilityController {
    public final PanelVisibilityController controller;
    public final MessageLongPressPanel longPressPanel;
    /**
     * Holds the same controller as the controller field; the constructor assigns both from one
     * argument.
     */
    public final PanelVisibilityController panel;

    public PanelVisibilityWrapper(PanelVisibilityController controller, MessageLongPressPanel longPressPanel) {
        this.controller = controller;
        this.longPressPanel = longPressPanel;
        this.panel = controller;
    }

    @Override
    public final void hide(ActionType10 actionType) {
        // The flow is updated before the wrapped controller runs.
        this.longPressPanel.visibilityFlow.setValue(VisibilityState.HIDDEN);
        this.controller.hide(actionType);
    }

    @Override
    public final DismissMode getDismissMode() {
        return this.panel.getDismissMode();
    }

    @Override
    public final void finishAnimation() {
        this.panel.finishAnimation();
    }

    @Override
    public final void onShow(boolean animate) {
        this.longPressPanel.visibilityFlow.setValue(VisibilityState.SHOWN);
        // The animate argument is ignored, and the wrapped controller always receives false.
        this.controller.onShow(false);
    }
}
