/*
 * Key-value cache for live coin-incentive task data that sends each get and put either to an
 * in-memory map or to a disk-backed Preference, chosen per call by the force_mem_cache preference.
 * Because that switch is re-read on every call, a value written under one setting is read back
 * only while the setting stays the same. In get, a miss or a failure inside the lookup returns the
 * caller's default.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveTaskDataCache {

    public static final LiveTaskDataCache INSTANCE = new LiveTaskDataCache();
    public static final Preference<Object> diskCache = new Preference<>("live_coin_incentive_task_data_cache", Object.class);
    public static final Preference<Boolean> forceMemCache = new Preference<>("force_mem_cache", new BooleanTypeToken2().getType());
    /**
     * ConcurrentHashMap rejects null keys and values, so put with a null object throws while the
     * memory path is active.
     */
    public static final ConcurrentHashMap<String, Object> memCache = new ConcurrentHashMap<>();

    /**
     * The stored value must be a Map or the cast fails; only entries with numeric values are kept,
     * each converted to long, e.g. {"a": 12.7, "b": "x"} gives {"a": 12}.
     */
    public static Map<String, Long> getWatchLiveDurationMap() {
        Map<String, Object> watchMap = (Map<String, Object>) get(
                "watch_live_duration_map",
                new LinkedHashMap<>()
        );
        Map<String, Long> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : watchMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Number) {
                long longValue = ((Number) value).longValue();
                result.put(key, longValue);
            }
        }
        return result;
    }

    public static Object get(String key, Object defaultData) {
        Object result;
        Object obj = null;
        Object cachedData;
        try {
            // The store is chosen again on each call, so consecutive calls can hit different
            // stores.
            if (AppThreadUtils.isTrue(forceMemCache.getValue())) {
                cachedData = memCache.get(key);
            } else {
                cachedData = diskCache.read(key);
            }
            // A stored null counts as a miss, and the default is used.
            if (cachedData != null) {
                obj = cachedData;
            }
            Object resultData = obj;
            if (resultData == null) {
                resultData = defaultData;
            }
            result = Result2.constructor_impl(resultData);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // On success the resolved value itself is returned; on failure, the default.
        if (!Result2.isFailure_impl(result)) {
            return result;
        }
        return defaultData;
    }

    /**
     * Argument order is value first, key second; the write goes to whichever store the switch
     * currently selects.
     */
    public static void put(Object obj, String str) {

        if (AppThreadUtils.isTrue(forceMemCache.getValue())) {
            memCache.put(str, obj);
        } else {
            diskCache.write(obj, str);
        }
    }
}
