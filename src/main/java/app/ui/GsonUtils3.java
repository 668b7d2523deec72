/*
 * Holds one shared Gson instance and the captured string map type, and wraps them in JSON helpers
 * that tolerate null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.p;

import java.lang.reflect.Type;

public final class GsonUtils3 {
    static {
        // the builder is created but not used
        new p();
    }

    public static final Gson gson = new Gson();
    public static final Type stringMapType = (new StringMapTypeToken5()).getType();

    public static Object fromJson(String src, Class type) {
        try {
            // Any throwable, malformed JSON included, becomes null, so callers cannot tell a
            // failure from a null result.
            return GsonUtils3.gson.LJI(src, type);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static final String toJson(Object value) {
        // Null values skip the protector and give an empty string.
        return value == null ? "" : GsonProtectorUtils.toJson(gson, value);
    }
}
