/*
 * Reports a named event without ever throwing: null values are dropped, remaining values are
 * turned into strings, and the result goes to the event tracker. Any Throwable during filtering,
 * conversion or tracking is caught and wrapped in a result object that is then discarded, so
 * callers never learn of failures.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class EventReporterSafe {
    public static final EventReporterSafe INSTANCE = new EventReporterSafe();

    public static void reportEvent(String str, Map map) {
        // Everything sits in one try block, so a failure at any stage means nothing is reported.
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            HashMap linkedHashMap2 = new LinkedHashMap(MapCapacityUtils.mapCapacity(linkedHashMap.size()));
            Iterator it = linkedHashMap.entrySet().iterator();
            // Example: {"flag":true,"n":3,"x":null} is filtered to two entries and sent as
            // {"flag":"1","n":"3"}.
            while (it.hasNext()) {
                Object next = it.next();
                Object key = ((Map.Entry) next).getKey();
                Object value = ((Map.Entry) next).getValue();
                // Booleans are reported as "1" / "0"
                if (value instanceof Boolean) {
                    value = ((Boolean) value).booleanValue() ? "1" : "0";
                } else {
                    value = String.valueOf(value);
                }
                linkedHashMap2.put(key, value);
            }
            EventTracker43.trackEventAll(str, linkedHashMap2);
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
    }
}
