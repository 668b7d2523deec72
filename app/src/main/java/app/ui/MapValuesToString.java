/*
 * Copies a map into a new insertion-ordered map whose values are replaced by their toString
 * strings.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapValuesToString {
    public static final Map<String, Object> toStringValues(Map<String, ? extends Object> map) {
        HashMap<String, Object> result = new LinkedHashMap<>();
        // The argument must be a LinkedHashMap or this cast throws ClassCastException, and a null
        // value throws NullPointerException at toString.
        for (Map.Entry<String, Object> entry : ((LinkedHashMap<String, Object>) map).entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }
}
