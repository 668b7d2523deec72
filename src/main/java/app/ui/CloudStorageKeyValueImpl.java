/*
 * Exposes a cloud storage key-value entry backed by the JSONObject held in a ValueBox, reading the
 * box's current element on every call.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CloudStorageKeyValueImpl implements CloudStorageKeyValue {
    public final ValueBox<JSONObject> holder;

    public CloudStorageKeyValueImpl(ValueBox<JSONObject> valueBox) {
        this.holder = valueBox;
    }

    /**
     * Converts the JSON into a map and copies it into an insertion-ordered map, dropping entries
     * whose value is null.
     */
    @Override
    public final Map<String, Object> convert() {
        EventParamConverter.INSTANCE.getClass();
        Map map = EventParamConverter.toMap(this.holder.element);
        HashMap hashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() != null) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    @Override
    public final String getKey() {
        // When the key is missing, this returns optString's default rather than null; the same
        // applies to getValue.
        return this.holder.element.optString("key");
    }

    @Override
    public final String getValue() {
        return this.holder.element.optString("value");
    }

    @Override
    public final JSONObject toJSON() {
        return this.holder.element;
    }
}
