/*
 * Contract for clearing, removing and preloading H5 cache entries for a Minis ad scene, and for
 * exposing the clean task and the storage cleaner.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.performance.h5.cache.MinisH5CacheCleanLegoTask;
import com.ss.android.ugc.aweme.minis.performance.h5.cache.MinisH5ResourceStorageCleaner;

public interface MinisH5CacheManager {
    void clearCache(final CacheCleanContext context, final String s);

    void removeCache(final String key);

    MinisH5CacheCleanLegoTask getCleanTask();

    void preload(final MinisAdScene scene, final MinisPreloadOptions options);

    MinisH5ResourceStorageCleaner getStorageCleaner();
}
