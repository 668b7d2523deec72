/*
 * Looks up per-key intervals in two configs, one for the no-user case and one for the user case,
 * returning the stored number times 1000, or 0 when the config, its map or the key is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyPreloadWithUserPortraitV1Config;

import java.util.Map;

public final class FrequencyControl {
    /**
     * Each getter reads its holder with getValue on every call and casts the result to
     * StrategyPreloadWithUserPortraitV1Config; the holder below backs getUserFrequencyMillis.
     */
    public static final DeferredValue2 noUserFrequencyConfig = LazyFactory2.create(ArrayLookup.getValue(171));
    public static final DeferredValue2 userFrequencyConfig = LazyFactory2.create(ArrayLookup.getValue(170));

    // Configured interval in seconds for the key, converted to milliseconds; 0 when missing.
    public static long getNoUserFrequencyMillis(String str) {
        StrategyPreloadWithUserPortraitV1Config value = (StrategyPreloadWithUserPortraitV1Config) noUserFrequencyConfig.getValue();
        Map<String, Long> map;
        Long seconds;
        long longValue;
        // Each step may be null: the config, the map from getNoUserFrequencyControlMap, or the
        // entry for the key.
        if (value != null && (map = value.getNoUserFrequencyControlMap()) != null
                && (seconds = map.get(str)) != null) {
            longValue = seconds;
        } else {
            longValue = 0L;
        }
        // A stored 30 gives 30000; values above Long.MAX_VALUE / 1000 wrap around silently.
        return longValue * 1000L;
    }

    // Configured interval in seconds for the key, converted to milliseconds; 0 when missing.
    public static long getUserFrequencyMillis(String str) {
        StrategyPreloadWithUserPortraitV1Config value = (StrategyPreloadWithUserPortraitV1Config) userFrequencyConfig.getValue();
        Map<String, Long> map;
        Long seconds;
        long longValue;
        // Same null chain as the no-user lookup, but through getUserFrequencyControlMap.
        if (value != null && (map = value.getUserFrequencyControlMap()) != null
                && (seconds = map.get(str)) != null) {
            longValue = seconds;
        } else {
            longValue = 0L;
        }
        return longValue * 1000L;
    }
}
