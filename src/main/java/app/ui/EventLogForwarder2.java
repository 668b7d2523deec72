/*
 * Shared stateless EventCallback8 that passes every event and its JSON data unchanged to
 * EventTracker43.trackText2ImageJson.
 */
package app.ui;

import org.json.JSONObject;

public final class EventLogForwarder2 implements EventCallback8 {

    public static final EventLogForwarder2 INSTANCE = new EventLogForwarder2();

    @Override
    public final void onEvent(String eventId, JSONObject datas) {
        EventTracker43.trackText2ImageJson(eventId, datas);
    }
}
