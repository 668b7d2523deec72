package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON through the app's shared Gson. */
public final class GsonHelper2 {
    public static final GsonHelper2 INSTANCE = new GsonHelper2();

    private GsonHelper2() {
    }

    public Gson getDefault() {
        return GsonHolder.getGson();
    }

    /** The Gson that parses the feed's JSON: the shared one. */
    public static Gson getJsonParseGson() {
        return GsonHolder.getGson();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonHolder.getGson().fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GsonHolder.getGson().fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GsonHolder.getGson().toJson(value);
    }
}
