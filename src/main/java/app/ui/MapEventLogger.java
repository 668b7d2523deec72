/*
 * Copies an event's attribute map into EventParams, choosing a setter by each value's type, and
 * reports the result through EventReporter under the event name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapEventLogger implements MapEventListener3 {
    @Override
    public final void onEvent(String str, Map map) {
        EventParams params = new EventParams();
        // The map must be a LinkedHashMap with String keys. Any other map type fails the cast, and
        // a null map throws when entrySet is called.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) map).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                params.put((String) value, key);
            } else if (value instanceof Long) {
                params.put(((Number) value).longValue(), key);
            } else if (value instanceof Integer) {
                params.put(((Number) value).intValue(), key);
            } else if (value instanceof Double) {
                params.put(((Number) value).doubleValue(), key);
            } else if (value instanceof Float) {
                params.put(((Number) value).floatValue(), key);
            } else {
                // Values other than String, Long, Integer, Double or Float, including null, go to
                // putObject.
                params.putObject(value, key);
            }
        }
        EventReporter.report(str, params.data);
    }
}
