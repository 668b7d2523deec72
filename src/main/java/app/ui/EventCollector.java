/*
 * Name-filtered listener. Each onEvent overload appends an EventRecord to the shared
 * EventRegistry.events list only when ListUtils17.contains accepts the name against eventNames,
 * and it keeps whichever payload it received.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class EventCollector implements EventListener20 {
    public final List<String> eventNames;

    public EventCollector(List<String> eventNames) {
        this.eventNames = eventNames;
    }

    @Override
    public void onEvent(String str) {
        if (ListUtils17.contains(this.eventNames, str)) {
            // This string-only overload has no payload, so both of the record's payload slots are
            // null.
            EventRegistry.events.add(new EventRecord(null, str, null));
        }
    }

    @Override
    public final void onEvent(String str, Map<String, String> map) {
        if (ListUtils17.contains(this.eventNames, str)) {
            EventRegistry.events.add(new EventRecord(null, str, map));
        }
    }

    @Override
    public final void onEvent(String str, JSONObject jSONObject) {
        if (ListUtils17.contains(this.eventNames, str)) {
            EventRegistry.events.add(new EventRecord(jSONObject, str, null));
        }
    }
}
