/*
 * Routes JSON conversion through GsonProtectorUtils, always with the Gson from gsonValue, which
 * GsonHelper2.INSTANCE.getDefault supplies. Each Gson is held in a Lazy made by LazyFactory.create
 * from a supplier, and getGson or getJsonParseGson reads it with getValue. Every member is static,
 * so callers use the class directly; INSTANCE holds no state of its own.
 */
package app.ui;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@StrategyMarker
public final class GsonHelper {
    public static final GsonHelper INSTANCE = new GsonHelper();
    public static final Lazy jsonParseGsonValue = LazyFactory.create(new JsonParseGsonProvider());
    public static final Lazy fallbackGsonValue = LazyFactory.create(new FallbackGsonProvider());
    /**
     * Every fromJson method and toJson here read this value, so replacing its supplier changes all
     * of them at once.
     */
    public static final Lazy gsonValue = LazyFactory.create(GsonHelper2.INSTANCE::getDefault);

    public static Object fromJsonElement(JsonElement jsonElement, Class cls) {
        return GsonProtectorUtils.fromJson(getGson(), jsonElement, cls);
    }

    public static Object fromJsonString(String json, Class cls) {
        return GsonProtectorUtils.fromJson(getGson(), json, cls);
    }

    public static Object fromJsonType(String json, Type type) {
        return GsonProtectorUtils.fromJson(getGson(), json, type);
    }

    public static Gson getGson() {
        return (Gson) gsonValue.getValue();
    }

    public static Gson getJsonParseGson() {
        return (Gson) jsonParseGsonValue.getValue();
    }

    /**
     * cls must be an array class such as Foo[].class, because the result is cast to Object[]; any
     * other class makes the cast throw.
     */
    public static List fromJsonArray(Class cls, String json) {
        Object[] array = (Object[]) GsonProtectorUtils.fromJson(getGson(), json, cls);
        // A null parse result gives a new empty ArrayList; otherwise the list is a fixed-size view
        // over the parsed array, so adding or removing elements throws.
        if (array != null) {
            return ArraysKt.asList(array);
        }
        return new ArrayList<>();
    }

    public static String toJson(Object obj) {
        return GsonProtectorUtils.toJson(getGson(), obj);
    }
}
