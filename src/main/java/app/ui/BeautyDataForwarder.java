/*
 * Passes composer data and list changes straight to the selection manager's listener. The listener
 * is read at every call, so one assigned later is used, and with no listener the change is
 * dropped. No mode check is applied here.
 */
package app.ui;

import java.util.List;

public final class BeautyDataForwarder implements BeautyLoadCallback2 {
    public final BeautySelectionManager owner;

    public BeautyDataForwarder(BeautySelectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChanged(List oldComposers, List newComposers) {
        BeautyPanelListener listener = owner.callback;
        if (listener != null) {
            listener.onComposersUpdated(oldComposers, newComposers);
        }
    }

    @Override
    public void onListChanged(List composers) {
        BeautyPanelListener listener = owner.callback;
        if (listener != null) {
            listener.onComposersChanged(composers);
        }
    }
}
