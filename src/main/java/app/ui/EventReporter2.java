/*
 * Sends a named event after dropping null-valued entries and turning every remaining value into
 * its String.valueOf text.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EventReporter2 {
    public static final void reportEvent(String name, Map<String, ? extends Object> params) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : params.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Presized for the filtered count; for example {"a":1,"b":null} becomes {"a":"1"} before
        // being copied into a HashMap for the tracker.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapCapacityUtils.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry2.getKey(), String.valueOf(entry2.getValue()));
        }
        EventTracker43.trackEventAll(name, new HashMap(linkedHashMap2));
    }
}
