/*
 * Works out how long a cache entry stays valid, in milliseconds. An entry's own positive shelf
 * life wins, then a positive per-video duration, then a default setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.GoldenCacheConfig;

public final class CacheLifetime {
    public static final long getLifetimeMs(Aweme aweme) {
        if (aweme != null) {
            GoldenCacheConfig goldenCacheConfig = aweme.goldenCacheConfig;
            if (goldenCacheConfig != null) {
                Long duration = goldenCacheConfig.getDuration();
                // The configured duration is given in hours.
                if (duration > 0L) {
                    // For example, a duration of 2 gives 2 × 1000 × 60 × 60 = 7,200,000 ms.
                    return duration * 1000L * 60L * 60L;
                }
            }
        }
        // A null video, a null config or a duration of zero or less all fall back to this default.
        return ((Number) DefaultLifetimeSetting.lazyValue.getValue()).longValue();
    }

    public static final long getEntryLifetimeMs(CacheEntry cacheEntry) {
        Long shelfLife = cacheEntry.shelfLifeMS;
        if (shelfLife > 0L) {
            return shelfLife;
        }
        return getLifetimeMs(cacheEntry.value);
    }
}
