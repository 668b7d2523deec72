/*
 * Ordered parameter map paired with one fixed extra object.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfTracker {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    public final Object value;

    public PerfTracker(Object extraInfo) {
        this.value = extraInfo;
    }

    public final void putAllParams(Map<String, ? extends Object> params) {
        // A repeated key is overwritten but keeps its first position, since LinkedHashMap order
        // ignores re-insertion.
        values.putAll(params);
    }

    public final void putPlaceholder(String key) {
        values.put(key, PlaceholderValue.INSTANCE);
    }
}
