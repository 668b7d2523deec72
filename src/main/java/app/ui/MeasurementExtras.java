/*
 * Stores and retrieves an extras map under the single key app_measurement_ext in a parameter map.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MeasurementExtras {
    public static final Map<String, Object> wrapExtras(Map<String, ? extends Object> map) {
        // Copying keeps insertion order, and later changes to the caller's map leave the wrapped
        // copy as it is.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        return MapFactory.mapOf(new Pair<>("app_measurement_ext", linkedHashMap));
    }

    public static final Map<String, Object> unwrapExtras(Map<String, Object> map) {
        // The key is removed, so a second unwrap on the same map gives null, as does a value that
        // is not a mutable map.
        Object removed = map.remove("app_measurement_ext");
        if (TypeIntrinsics.isMutableMap(removed)) {
            return (Map) removed;
        }
        return null;
    }

    public static final void putExtras(Map<String, Object> map, Map<String, ? extends Object> extras) {
        // Null or empty extras leave the map unchanged.
        if (extras == null || extras.isEmpty()) {
            return;
        }
        map.put("app_measurement_ext", extras);
    }
}
