/*
 * Copies a string map entry by entry into a new EventParams20. A null map yields an empty result,
 * and entries are copied in the map's iteration order.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class MapConverter2 {
    public static final EventParams20 fromMap(HashMap<String, String> map) {
        EventParams20 result = new EventParams20();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
