package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's one Gson: objects to JSON and back, and JSON arrays to lists of a class. Null text
 * reads as null.
 */
public final class JsonParseUtils {
    private static final JsonParseUtils INSTANCE = new JsonParseUtils();

    private final Gson gson = new Gson();

    private JsonParseUtils() {
    }

    public static JsonParseUtils getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public static String toJson(Object value) {
        return INSTANCE.gson.toJson(value);
    }

    public static <T> T parseObject(Class<T> cls, String json) {
        return json == null ? null : INSTANCE.gson.fromJson(json, cls);
    }

    public static <T> T fromJson(Class<T> cls, String json) {
        return parseObject(cls, json);
    }

    public static <T> T parse(Class<T> cls, String json) {
        return parseObject(cls, json);
    }

    public static <T> List<T> parseList(Class<T> cls, String json) {
        if (json == null) {
            return null;
        }
        return INSTANCE.gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> List<T> decodeList(Class<T> cls, String json) {
        return parseList(cls, json);
    }
}
