/*
 * Copies a Gson object or array tree into org.json JSONObject and JSONArray form. gsonObjectToJson
 * and gsonArrayToJson call each other for every nested object or array. JSON null becomes
 * JSONObject.NULL, and any JSONException from org.json propagates to the caller.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GsonToJsonConverter {
    public static final JSONObject gsonObjectToJson(JsonObject jsonObject) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<Map.Entry<String, JsonElement>> iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            String key = entry.getKey();
            JsonElement element = entry.getValue();
            if (element instanceof JsonObject) {
                result.put(key, gsonObjectToJson(element.getAsJsonObject()));
            } else if (element instanceof JsonArray) {
                result.put(key, gsonArrayToJson(element.getAsJsonArray()));
            } else if (element instanceof JsonNull) {
                result.put(key, JSONObject.NULL);
            } else {
                // Any other element is a primitive and is stored as its string form, so numbers
                // and booleans change kind: 5 becomes "5" and true becomes "true".
                result.put(key, element.getAsString());
            }
        }
        return result;
    }

    public static JSONArray gsonArrayToJson(JsonArray array) throws JSONException {
        JSONArray result = new JSONArray();
        Iterator<JsonElement> iterator = array.iterator();
        while (iterator.hasNext()) {
            JsonElement element = iterator.next();
            if (element instanceof JsonObject) {
                result.put(gsonObjectToJson(element.getAsJsonObject()));
            } else if (element instanceof JsonArray) {
                result.put(gsonArrayToJson(element.getAsJsonArray()));
            } else if (element instanceof JsonNull) {
                result.put(JSONObject.NULL);
            } else {
                // Array primitives are turned into strings the same way, e.g. [1, false] becomes
                // ["1", "false"].
                result.put(element.getAsString());
            }
        }
        return result;
    }
}
