/*
 * Describes a page event by name, type, timestamp, data and extras maps, and its JSON form.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface PdpEvent {
    String getName();

    Map<String, Object> getData();

    Map<String, Object> getExtras();

    long getTimestamp();

    EventType8 getType();

    JSONObject toJson();
}
