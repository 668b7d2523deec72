/*
 * Converts objects to and from JSON through one shared Gson instance, held in a static field and
 * created on first use by either method.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonSerializer {
    public static Gson gson;

    public static String toJson(Object obj) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            Gson current = gson;
            if (current != null) {
                return current.toJson(obj);
            }
            return null;
        } catch (Exception unused) {
            // Any serialization error yields an empty string, not null.
            return "";
        }
    }

    public static Object fromJson(String json, Type type) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            Gson current = gson;
            if (current != null) {
                return current.fromJson(json, type);
            }
            return null;
        } catch (Exception unused) {
            // Any parse or mapping error yields null, so callers cannot tell it apart from a null
            // result.
            return null;
        }
    }
}
