/*
 * Routes JSON events to callbacks grouped by integer event type. addListener creates a type's set
 * on first use and adds non-null listeners to it. dispatch forwards the event string, channel id
 * and payload to each listener of that type. The concurrent map and copy-on-write sets let
 * iteration in dispatch proceed while listeners are being added.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class EventDispatcher19 {
    public final Map<Integer, CopyOnWriteArraySet<JsonEventCallback3>> listenersByType = new ConcurrentHashMap<>();

    public final boolean hasNoListeners(int eventType) {
        return !this.listenersByType.containsKey(Integer.valueOf(eventType));
    }

    public final void addListener(int eventType, JsonEventCallback3 listener) {
        if (hasNoListeners(eventType)) {
            // A call with a null listener still creates an empty set, so hasNoListeners returns
            // false for that type afterwards.
            this.listenersByType.put(Integer.valueOf(eventType), new CopyOnWriteArraySet<>());
        }
        if (listener != null) {
            CopyOnWriteArraySet<JsonEventCallback3> listeners = this.listenersByType.get(Integer.valueOf(eventType));
            if (listeners != null) {
                listeners.add(listener);
            }
        }
    }

    public final void dispatch(String eventStringType, JSONObject json, String channelId, int eventType) {
        if (hasNoListeners(eventType)) {
            return;
        }
        CopyOnWriteArraySet<JsonEventCallback3> listeners = this.listenersByType.get(Integer.valueOf(eventType));
        if (listeners == null) {
            return;
        }
        // The copy-on-write set iterates over a snapshot, so listeners added during this loop are
        // not called until the next dispatch.
        for (JsonEventCallback3 it : listeners) {
            it.sendJsonEvent(eventStringType, channelId, json);
        }
    }
}
