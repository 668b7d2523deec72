package app.ui;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils7 {
    /**
     * Shallow copy: nested objects and arrays stay shared with the source. A null source gives an
     * empty object.
     */
    public static final JSONObject copyJsonObject(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            if (jSONObject == null) {
                return jSONObject2;
            }
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                jSONObject2.putOpt(next, jSONObject.get(next));
            }
            return jSONObject2;
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need not declare JSONException.
            throw sneakyThrow(e);
        }
    }

    public static final int resolveAttribute(int i, Context context) {
        Integer num;
        // Returns 0 when the context is null or the attribute does not resolve.
        return (context == null || (num = ThemeAttrResolver2.resolve(i, context)) == null) ? 0 : num.intValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
