/*
 * Builds a JSONObject from key-value pairs, inserting them in argument order so that a repeated
 * key keeps its last value.
 */
package app.ui;

import kotlin.Pair;

import org.json.JSONObject;

public final class JsonUtils8 {
    public static final <V> JSONObject build(Pair<String, ? extends V>... properties) {
        if (properties.length == 0) {
            return new JSONObject();
        }
        JSONObject jsonObject = new JSONObject();
        for (Pair<String, ? extends V> property : properties) {
            String key = property.getFirst();
            Object value = property.getSecond();
            try {
                // putOpt leaves out a pair whose key or value is null, so build(Pair("a", 1),
                // Pair("b", null)) yields {"a":1}.
                jsonObject.putOpt(key, value);
            } catch (Exception exception) {
                // Values that JSONObject rejects are skipped.
            }
        }
        return jsonObject;
    }
}
