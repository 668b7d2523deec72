/*
 * Reads panel bounce and bottom-panel-showing state from one of two sources: the EpPanelApi host
 * when one is given, otherwise the editor context's state store under fixed keys. A non-null host
 * always wins, even if its LiveData is null, in which case the value getters return null instead
 * of falling back to the store.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public final class BouncePanelUtils {
    public static final LiveData<PanelBounceEvent> getBounceEventLiveData(
        EditorContext2 panelContext,
        EpPanelApi host) {
        if (host != null) {
            return host.getBounceEventData();
        }
        return panelContext.getStateStore().getLiveData("panel_bounce_event");
    }

    public static final PanelBounceEvent getBounceEvent(EditorContext2 panelContext,
                                                                EpPanelApi host) {
        if (host != null) {
            LiveData<PanelBounceEvent> liveData = host.getBounceEventData();
            return (liveData != null) ? liveData.getValue() : null;
        }
        return panelContext.getStateStore()
            .getValue("panel_bounce_event", null);
    }

    public static final Boolean getBottomPanelShowing(
        EditorContext2 panelContext,
        EpPanelApi host) {
        if (host != null) {
            LiveData<Boolean> liveData =  
                host.getShowingData();
            return (liveData != null) ? liveData.getValue() : null;
        }
        return panelContext.getStateStore()
            .getValue("is_bottom_panel_showing", null);
    }
}
