package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Returns the numbers cached in the map stored under [key], entry [subKey], as Integers.
 * Otherwise takes the list from [fallback] and stores it when it isn't empty.
 */
public final class IntListCache {
    public static final int DEFAULT_VALUE = 0;

    public static List getCachedIntList(KvStore cache, String key,
                                        String subKey, Function0 fallback) {
        Object cachedValue = cache.get(key);
        // A value under key that is not a map is ignored. The next successful fallback overwrites
        // it with a new map.
        Map cachedData = (Map) (!MapUtils7.isMap(cachedValue) ? null : cachedValue);
        if (cachedData == null) {
            cachedData = new LinkedHashMap();
        }

        List cachedIntegers = (List) cachedData.get(subKey);
        // An empty cached list counts as a miss, so the fallback runs again.
        if (cachedIntegers == null || cachedIntegers.isEmpty()) {
            List integerList = (List) fallback.invoke();
            // An empty fallback result is returned but not stored, so the next call retries the
            // fallback.
            if (!integerList.isEmpty()) {
                cachedData.put(subKey, integerList);
                // The whole map is written back under key, not just the entry for subKey.
                cache.put(cachedData, key);
            }
            return integerList;
        } else {
            ArrayList newIntegers = new ArrayList(CollectionUtils.sizeOrDefault(cachedIntegers, 10));
            for (Number cachedInteger : (List<? extends Number>) cachedIntegers) {
                // Each number is narrowed with intValue. For example, a cached 3.0 becomes 3 and
                // 2.9 becomes 2.
                newIntegers.add(Integer.valueOf(cachedInteger.intValue()));
            }
            return newIntegers;
        }
    }
}
