/*
 * Process-wide Gson registry where callers resolve a type name through aliasMap to a key in
 * typeTokenCache, falling back to defaultMapType when no token is registered; all fields are
 * shared statics.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public final class GsonTypeCache {

    public static final ConcurrentHashMap<String, TypeToken<?>> typeTokenCache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, String> aliasMap = new ConcurrentHashMap<>();

    public static final Gson gson = new Gson();

    public static final MapTypeToken defaultMapType = new MapTypeToken();

    /**
     * Follows only one alias hop, and ConcurrentHashMap rejects null keys, so a null type throws.
     */
    public static final String resolveAlias(String type) {
        String alias = aliasMap.get(type);
        if (alias != null) {
            return alias;
        }
        return type;
    }

    /**
     * Replaces any token already registered under the same name.
     */
    public static final void register(String type, TypeToken typeToken) {
        typeTokenCache.put(type, typeToken);
    }
}
