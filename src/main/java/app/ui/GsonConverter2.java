/*
 * Parses a JSON string into an object of the requested reflected Type with the shared Gson from
 * ServiceLocator13, going through GsonProtectorUtils.fromJson.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class GsonConverter2<T> implements JsonConverter13 {
    @Override
    public Object convert(Object o, Type type) {
        // The input must be a String; any other object fails here with ClassCastException.
        String from = (String) o;
        return GsonProtectorUtils.fromJson(ServiceLocator13.get().getGson(), from, TypeToken.get(type).getType());
    }
}
