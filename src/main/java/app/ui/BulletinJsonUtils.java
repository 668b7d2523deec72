/*
 * JSON helpers that read through the shared Gson and registered type tokens of GsonTypeCache; the
 * GSON field here is a separate instance that these two methods do not use.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.s;

public final class BulletinJsonUtils {
    public static final Gson GSON = new Gson();

    /**
     * json must not be null, and an empty string returns null without parsing; the name gets one
     * alias lookup, so an alias x mapped to y reads with the token registered under y, and a
     * failure caught as s returns null.
     */
    public static final <T> T fromJson(String typeName, String json) {
        if (json.length() == 0) {
            return null;
        }
        try {
            Gson gson = GsonTypeCache.gson;
            TypeToken<?> token = GsonTypeCache.typeTokenCache.get(GsonTypeCache.resolveAlias(typeName));
            // unregistered types fall back to a generic map
            return (T) GsonProtectorUtils.fromJson(gson, json, (token == null ? GsonTypeCache.defaultMapType : token).getType());
        } catch (s e) {
            return null;
        }
    }

    public static final String toJson(Object obj) {
        return GsonProtectorUtils.toJson(GsonTypeCache.gson, obj);
    }
}
