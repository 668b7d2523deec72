/*
 * Warms the aweme service with explore items before they are shown. preloadExploreCache skips when
 * ConfigGate is on or the preload setting is 0. Otherwise it claims ExploreCacheState.preloading
 * with a compare-and-set, so any call made while that flag is already true does nothing. It then
 * passes each item from up to three sources to IAwemeService.cacheAweme: the holder's cached list,
 * the cold-boot cache when shouldLoadCache allows it, and the hot cache when its read flag is on
 * and it is ready. Any throwable inside is reported with a tag rather than thrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.explore.monitor.cache.ExploreCacheMonitor;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 预加载缓存任务
 */
public final class ExplorePreloadTask implements Runnable {

    /**
     * Shared instance used as the Runnable; it carries no state.
     */
    public static final ExplorePreloadTask INSTANCE = new ExplorePreloadTask();

    public static void preloadExploreCache() {
        // 条件命中时跳过预加载
        if (ConfigGate.isEnabled()) {
            // ConfigGate wins over the setting: when it is on, the preloading flag is never
            // touched.
            return;
        }
        // 配置值为 0 时跳过预加载
        if (((Number) ExplorePreloadCacheHolder.setting.getValue()).intValue() != 0
                && ExploreCacheState.preloading.compareAndSet(false, true)) {
            // Reached only after the compare-and-set succeeded; a zero setting short-circuits
            // before the flag is touched.
            try {
                ExploreCacheMonitor.INSTANCE.startReadCache(ExploreCacheType.TYPE_PRELOAD);
                // 预加载缓存数据
                ExploreAwemeList cachedList = ExploreCacheHolder.INSTANCE.getCachedList();
                // Each source is skipped when the list, its items, or the ListUtils.toList result
                // is null, and the next source is still tried.
                if (cachedList != null) {
                    List<ExplorePostItem> items = cachedList.items;
                    if (items != null) {
                        List itemList = ListUtils.toList(items);
                        if (itemList != null) {
                            for (ExplorePostItem item : (List<ExplorePostItem>) itemList) {
                                // The service is fetched for each item; a null service skips that
                                // item but the loop continues.
                                IAwemeService awemeService = (IAwemeService) ExploreCacheState.awemeService.getValue();
                                if (awemeService != null) {
                                    awemeService.cacheAweme(item.aweme);
                                }
                            }
                        }
                    }
                }

                // 读取冷启动缓存
                ExploreCacheManager.INSTANCE.getClass();
                // The cold-boot list is loaded only when shouldLoadCache approves the cold_boot
                // case; its items go through the same cacheAweme path.
                if (ExploreCacheManager.shouldLoadCache("cold_boot", false, false)) {
                    ExploreAwemeList coldBootList = ExploreCacheManager.loadCachedList();
                    if (coldBootList != null) {
                        List<ExplorePostItem> items = coldBootList.items;
                        if (items != null) {
                            List itemList = ListUtils.toList(items);
                            if (itemList != null) {
                                for (ExplorePostItem item : (List<ExplorePostItem>) itemList) {
                                    IAwemeService awemeService = (IAwemeService) ExploreCacheState.awemeService.getValue();
                                    if (awemeService != null) {
                                        awemeService.cacheAweme(item.aweme);
                                    }
                                }
                            }
                        }
                    }
                }

                // 预加载热点缓存数据
                if (ExploreHotCacheReadFlag.isEnabled()) {
                    ExploreHotCacheManager.INSTANCE.getClass();
                    if (ExploreHotCacheManager.isHotCacheReady()) {
                        ExploreAwemeList hotList;
                        // Only the read of hotCacheList happens under the hot cache's lock;
                        // caching its items happens after release, so cacheAweme calls do not hold
                        // the lock.
                        ReentrantLock lock = ExploreHotCacheManager.lock;
                        lock.lock();
                        try {
                            hotList = ExploreHotCacheManager.hotCacheList;
                        } finally {
                            lock.unlock();
                        }
                        if (hotList != null) {
                            List<ExplorePostItem> items = hotList.items;
                            if (items != null) {
                                List itemList = ListUtils.toList(items);
                                if (itemList != null) {
                                    for (ExplorePostItem item : (List<ExplorePostItem>) itemList) {
                                        IAwemeService awemeService = (IAwemeService) ExploreCacheState.awemeService.getValue();
                                        if (awemeService != null) {
                                            awemeService.cacheAweme(item.aweme);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when all three sources finish without throwing; a throwable skips
                // this and goes to the tagged report.
                ExploreCacheState.onPreloadEnd();
            } catch (Throwable th) {
                ErrorReporter.reportWithTag(th, "ExplorePerfPreloadInit_log");
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCache$1");
        try {
            preloadExploreCache();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // Rethrows only throwables that ExceptionFilter does not treat as ignorable.
                throw th;
            }
        }
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCache$1");
    }
}
