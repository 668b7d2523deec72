/*
 * Event named at construction, with an optional pair and optional extras that are filled one key
 * at a time through putExtra.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class EventPayload11 {
    public Map<String, Object> extras;
    public Pair<String, ? extends Map<String, ? extends Object>> pair;
    public final String eventName;

    public EventPayload11(String eventName) {
        this.eventName = eventName;
    }

    /**
     * The map is created on the first put only. LinkedHashMap keeps insertion order, and a
     * repeated key replaces its earlier value.
     */
    public final void putExtra(Object value, String key) {
        Map<String, Object> map = this.extras;
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        this.extras = map;
        map.put(key, value);
    }
}
