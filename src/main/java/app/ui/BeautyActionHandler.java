/*
 * Routes cancel and confirm actions into the panel's selection manager. Cancel first notifies the
 * panel callback if one is set, then restores beauty state in the repository, and then reports a
 * "cancel" event if an event listener is set. Confirm lets the selection manager confirm first and
 * then has the panel restore its selections.
 */
package app.ui;

public final class BeautyActionHandler implements BeautyActionCallback {
    public final BeautyPanelView panel;

    public BeautyActionHandler(BeautyPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void onCancel() {
        BeautySelectionManager selectionManager = panel.selectionManager;
        BeautyPanelCallback panelCallback = selectionManager.panelCallback;
        if (panelCallback != null) {
            panelCallback.onCancel();
        }
        BeautyPanelConfig2 config = selectionManager.config;
        selectionManager.repository.restoreBeauty();
        BeautyEventListener eventListener = config.eventListener;
        if (eventListener != null) {
            eventListener.onEvent("cancel");
        }
    }

    @Override
    public void onConfirm() {
        panel.selectionManager.onConfirm();
        panel.restoreSelections();
    }
}
