/*
 * Wraps GsonProvider2 serialization so that failures are logged and turned into a null result
 * instead of propagating.
 */
package app.ui;

import com.google.gson.s;

public final class GsonUtils4 {
    /**
     * Takes the class first and the string second, the reverse of fromJsonSafe; only exceptions of
     * type s are caught.
     */
    public static final Object fromJson(final Class cls, final String str) {
        try {
            return GsonProvider2.fromJson(str, cls);
        } catch (s e) {
            ToolsLog.error(LogTag2.TAG, "GsonUtils", "all safeFromJson: e");
            return null;
        }
    }

    /**
     * Catches every Exception, while toJsonSafe catches only s; callers in this package map the
     * null result to an empty string.
     */
    public static final String toJson(final Object obj) {
        try {
            return GsonProvider2.toJson(obj);
        } catch (Exception e) {
            ToolsLog.error(LogTag2.TAG, "GsonUtils", "all safeFromJson: e");
            return null;
        }
    }

    public static final <T> T fromJsonSafe(String str, Class<T> cls) {
        try {
            return GsonProvider2.fromJson(str, cls);
        } catch (s ignore) {
            ToolsLog.error(LogTag2.TAG, "GsonUtils", "safeFromJson: e");
            return null;
        }
    }

    public static final String toJsonSafe(Object t) {
        try {
            return GsonProvider2.toJson(t);
        } catch (s ignore) {
            ToolsLog.error(LogTag2.TAG, "GsonUtils", "safeFromJson: e");
            return null;
        }
    }

}
