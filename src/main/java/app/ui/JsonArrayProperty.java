/*
 * JSONArray property backed by one key of a shared JSONObject. readValue returns the stored array,
 * or defaultValue when the lookup throws. writeValue stores or removes the key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayProperty extends PropertyBase {
    public final JSONArray defaultValue;
    public final JSONObject json;

    public JsonArrayProperty(JSONArray jSONArray, JSONObject jSONObject) {
        this.defaultValue = jSONArray;
        this.json = jSONObject;
    }

    @Override
    public Object readValue(String key) {
        Object result;
        Object fallback;
        try {
            result = JSONObjectProtectorUtils.getJSONArray(this.json, key);
            ResultCompat.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            ResultCompat.constructor_impl(result);
        }
        fallback = this.defaultValue;
        return ResultCompat.isFailure_impl(result) ? fallback : result;
    }

    @Override
    public void writeValue(Object value, String key) {
        try {
            // Unlike the typed sibling properties, there is no cast here, so any non-null object
            // is put under the key as given.
            if (value == null) {
                // Null deletes the key rather than storing JSON null.
                this.json.remove(key);
            } else {
                this.json.put(key, value);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
