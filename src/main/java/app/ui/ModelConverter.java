/*
 * Holds two Gson instances built from identically configured builders, one for serializing and one
 * for parsing. Each wrapper returns null instead of throwing when the input is null, the instance
 * is absent, or Gson raises an exception.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 数据模型转换
 */
public final class ModelConverter {

    public static final Gson gson;


    public static final Gson gsonForParsing;


    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.LJI = true;
        gson = gsonBuilder.create();


        GsonBuilder gsonBuilderForParsing = new GsonBuilder();
        gsonBuilderForParsing.LJI = true;
        gsonForParsing = gsonBuilderForParsing.create();

        GsonBuilder b = new GsonBuilder();
        b.LJI = true;
        b.LJIILIIL = true;
        b.create();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            Gson gson2 = gsonForParsing;
            if (gson2 != null) {
                // Malformed JSON or a type mismatch ends in the catch below, so callers must treat
                // null as a failed parse.
                return gson2.fromJson(json, type);
            }
        } catch (Exception e) {
            // failures yield null
        }
        return null;
    }


    public static String toJson(Object args) {
        try {
            Gson gson2 = gson;
            // A null argument returns null without calling Gson at all.
            if (args != null && gson2 != null) {

                return gson2.toJson(args);
            }
        } catch (Exception e) {
            // failures yield null
        }
        return null;
    }

}
