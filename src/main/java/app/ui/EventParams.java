package app.ui;

import java.util.HashMap;

/**
 * Holds an event name and its parameter map; the map is shared, not copied.
 */
public final class EventParams implements SubscribeMarker {
    public final String eventName;
    public final HashMap<String, Object> params;

    public EventParams(String eventName, HashMap<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }
}
