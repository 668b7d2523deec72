/*
 * Fans one change out to every callback registered under a single event name. Each listener map of
 * the host is keyed by event name and holds a map of callbacks. dispatch gathers the callback
 * collections for eventName from all of these maps, then calls each callback with the same latest
 * and previous maps.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

/**
 * Callback that forwards a change to every callback registered for the
 * event name in any of the host's listener maps.
 */
public final class EventDispatcher implements ActionCallback {

    public final LynxBridgeHost registry;
    public final String eventName;

    public EventDispatcher(LynxBridgeHost host, String eventName) {
        this.registry = host;
        this.eventName = eventName;
    }

    @Override
    public final void dispatch(Map<String, ? extends Object> latest,
                               Map<String, ? extends Object> previous) {
        Iterable containers = registry.listenerMaps.values();

        String event = eventName;
        ArrayList inputList = new ArrayList<>();
        for (ConcurrentHashMap byContainer : (Iterable<ConcurrentHashMap>) containers) {
            // Listener maps with no entry for this event are skipped.
            ConcurrentHashMap listeners = (ConcurrentHashMap) byContainer.get(event);
            if (listeners != null) {
                Collection perType = listeners.values();
                if (perType != null) {
                    inputList.add(perType);
                }
            }
        }

        // Callbacks run synchronously one after another, so an exception thrown by one stops the
        // ones after it.
        for (Object cb : CollectionsKt.flatten(inputList)) {
            ((ActionCallback) cb).dispatch(latest, previous);
        }
    }
}
