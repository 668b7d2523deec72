/*
 * Fans each dispatched SyncPayload out to every listener held by reference in
 * BillboardCache.listeners.
 */
package app.ui;

import java.lang.ref.Reference;

public final class EventListenerBroadcaster implements EventListener6 {
    public static final EventListenerBroadcaster instance = new EventListenerBroadcaster();

    @Override // app.ui.EventListener6
    public final void dispatch(SyncPayload syncPayload) {
        for (Reference reference : BillboardCache.listeners) {
            EventListener6 eventListener6 = (EventListener6) reference.get();
            // A cleared reference returns null and that entry is skipped, not removed from the
            // list.
            if (eventListener6 != null) {
                eventListener6.dispatch(syncPayload);
            }
        }
    }
}
