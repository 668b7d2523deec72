/*
 * Helpers for PiperData values: one searches a map for them, and the other renders one as a
 * string.
 */
package app.ui;

import com.zenlafen.react.bridge.PiperData;

import java.util.Map;

import org.json.JSONObject;

public final class PiperDataUtils {
    /**
     * Recurses into nested maps at any depth, but a PiperData inside a list is not found. A null
     * map throws.
     */
    public static final boolean containsPiperData(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof PiperData) {
                return true;
            }
            if ((value instanceof Map) && containsPiperData((Map) value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the String and Map data types yield text, and any other type or an LJ of the wrong
     * class gives an empty string. For example, String type with LJ "abc" returns "abc".
     */
    public static final String toStringValue(PiperData piperData) {
        int dataType = piperData.getDataType();
        if (dataType != PiperDataType.String.ordinal()) {
            if (dataType != PiperDataType.Map.ordinal()) {
                return "";
            }
            Object obj2 = piperData.LJ;
            if (!(obj2 instanceof Map)) {
                return "";
            }
            // A Map payload is wrapped in a JSONObject and serialized, and a null serialization
            // falls back to an empty string.
            String json = ViewUtils5.jsonToString(new JSONObject((Map) obj2));
            if (json == null) {
                return "";
            }
            return json;
        } else if (!(piperData.LJ instanceof String)) {
            return "";
        } else {
            return (String) piperData.LJ;
        }
    }
}
