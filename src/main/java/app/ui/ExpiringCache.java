/*
 * Static key-value cache that stores each entry under the caller's key with the current token
 * appended, stamped with the time it was put.
 */
package app.ui;

import java.util.HashMap;

public final class ExpiringCache {
    public static final HashMap<String, CacheData> cache = new HashMap<>();
    /**
     * While token is null, getCachedValue returns null and putCachedValue stores nothing.
     */
    public static String token = null;

    // Entries older than 60 seconds invalidate the whole cache and the token.
    public static Object getCachedValue(String key) {
        String str = token;
        if (str == null) {
            return null;
        }
        // For example, key "a" with token "t" is looked up as "at", the same key putCachedValue
        // builds.
        CacheData cacheData = cache.get(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(key).append(str)));
        if (cacheData == null) {
            return null;
        }
        // An entry stamped at 1000 ms and read at 61000 ms is exactly 60000 ms old, so it is still
        // returned; a read at 61001 ms triggers the reset.
        if (System.currentTimeMillis() - cacheData.getTimeStamp() > 60000) {
            cache.clear();
            token = null;
            return null;
        }
        return cacheData.value;
    }

    public static void putCachedValue(Object value, String key) {
        String str = token;
        if (str == null) {
            return;
        }
        HashMap<String, CacheData> hashMap = cache;
        if (hashMap != null) {
            hashMap.put(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(key).append(str)), new CacheData(System.currentTimeMillis(), value));
        }
    }
}
