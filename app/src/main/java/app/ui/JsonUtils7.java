/*
 * Small JSON and theme helpers: a shallow copy of a JSONObject, and a theme attribute lookup that
 * falls back to zero.
 */
package app.ui;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils7 {
    public static final JSONObject copyJsonObject(JSONObject source) {
        try {
            JSONObject copy = new JSONObject();
            // A null source gives an empty object, never null.
            if (source == null) {
                return copy;
            }
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are placed as they are, so nested objects and arrays end up in both the
                // copy and the source.
                copy.putOpt(key, source.get(key));
            }
            return copy;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static final int resolveAttribute(int attr, Context context) {
        Integer resolved;
        // Returns 0 when the context is null or the resolver returns null.
        return (context == null || (resolved = ThemeAttrResolver2.resolve(attr, context)) == null) ? 0 : resolved.intValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
