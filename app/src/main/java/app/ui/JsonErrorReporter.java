package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes error flags with value 1 into a JSON object for empty or null fields.
 */
public final class JsonErrorReporter {
    /**
     * Adds "err_empty_" + key when value is null or empty; a JSONException leaves json unchanged.
     */
    public static void putEmptyError(String value, String key, JSONObject json) {
        if (TextUtils.isEmpty(value)) {
            String errorKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("err_empty_")
                    .append(key));
            try {
                json.put(errorKey, 1);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Adds "err_null_" + key when value is null; a JSONException leaves json unchanged.
     */
    public static void putNullError(JSONObject json, String key, Object value) {
        if (value == null) {
            String errorKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("err_null_")
                    .append(key));
            try {
                json.put(errorKey, 1);
            } catch (JSONException ignored) {
            }
        }
    }
}
