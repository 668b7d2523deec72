/*
 * Disk-only variant of the task data cache that uses the same preference name as the disk path of
 * LiveTaskDataCache.
 */
package app.ui;

public final class LiveTaskDataStore {

    public static final Preference<Object> diskCache = new Preference<>(
            "live_coin_incentive_task_data_cache",
            Object.class
    );

    /**
     * Returns the default for a missing or null entry and for any throwable raised during the
     * read.
     */
    public static Object get(String key, Object defaultData) {
        Object result;
        try {
            Object resultData = diskCache.read(key);
            if (resultData == null) {
                resultData = defaultData;
            }
            result = Result2.constructor_impl(resultData);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        if (!Result2.isFailure_impl(result)) {
            return result;
        }
        return defaultData;
    }

    /**
     * Argument order is value first, key second.
     */
    public static void put(Object data, String key) {
        diskCache.write(data, key);
    }
}
