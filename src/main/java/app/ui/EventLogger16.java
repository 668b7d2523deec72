/*
 * Logs a named event by wrapping its JSON data in JsonEventParams and posting it to EventBus17 as
 * a LoadFinishEvent stamped with the current time.
 */
package app.ui;

import org.json.JSONObject;

public final class EventLogger16 {

    public static final int DEFAULT_INDEX = 0;

    public static void logEvent(String eventName, JSONObject eventData) {
        JsonEventParams params = new JsonEventParams(eventData);
        long timestamp = System.currentTimeMillis();
        LoadFinishEvent event = new LoadFinishEvent(timestamp, params, eventName);
        EventBus17.post(event);
    }
}
