/*
 * Saves the in-memory explore cache to preferences while holding ExploreCacheManager.lock. It
 * writes a save timestamp and the JSON of the cached list and cards, then rebuilds cachedIds from
 * the list items. When the hot-cache sync flag is on, it passes the same list to
 * ExploreHotCacheManager to preload and save. If anything throws during the save, the persisted
 * cache is cleared through clearPersistedCache instead of the error being propagated. run adds
 * trace markers and rethrows only throwables that ExceptionFilter does not treat as ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 旧版缓存保存任务。
 */
public final class ExploreCacheLegacySaveTask implements Runnable {

    /**
     * Shared instance used as the Runnable; the class keeps no state of its own.
     */
    public static final ExploreCacheLegacySaveTask INSTANCE = new ExploreCacheLegacySaveTask();

    public static void saveCacheLegacy() {
        try {
            ReentrantLock lock = ExploreCacheManager.lock;
            // Every read of cachedList and cachedCards below happens under this lock, so the
            // timestamp, JSON and ids come from one view of the fields, provided other writers
            // take the same lock.
            lock.lock();
            try {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("start_save size ");
                ExploreAwemeList cachedList = ExploreCacheManager.cachedList;
                List<ExplorePostItem> list = cachedList != null ? cachedList.items : null;
                // Logs the item count, or null when the list or its items are missing.
                StringBuilderUtils.logMessage(sb.append(list != null ? Integer.valueOf(list.size()) : null));

                ExploreCacheManager.INSTANCE.getClass();
                // The timestamp is written before the payload; a null cachedList or cachedCards is
                // still serialised by Gson, as the text null, and stored.
                ExploreCacheManager.getPrefs().putLong("key_cache_explore_timestamp", System.currentTimeMillis());
                ExploreCacheManager.getPrefs().putString("key_cache_explore_list", GsonHolder.getGson().toJson(ExploreCacheManager.cachedList));
                ExploreCacheManager.getPrefs().putString("key_cache_explore_cards", GsonHolder.getGson().toJson(ExploreCacheManager.cachedCards));

                // 记录当前缓存内容的 aid 列表
                ExploreAwemeList listForIds = ExploreCacheManager.cachedList;
                // Stays the shared empty list when there is no cached list or it has no items.
                List ids = EmptyList.INSTANCE;
                if (listForIds != null) {
                    List<ExplorePostItem> list2 = listForIds.items;
                    if (list2 != null) {
                        ArrayList arrayList = new ArrayList(
                                CollectionUtils.capacityFor(list2, 10));
                        for (ExplorePostItem explorePostItem : list2) {
                            Aweme aweme = explorePostItem.aweme;
                            // An item without an aweme is not skipped: String.valueOf turns the
                            // null aid into the text null, so ids keeps one entry per item, in
                            // item order.
                            String aid = String.valueOf(aweme != null ? aweme.getAid() : null);
                            arrayList.add(aid);
                        }
                        ids = ListUtils.toList(arrayList);
                        // Falls back to the empty list if the conversion yields null.
                        if (ids == null) ids = EmptyList.INSTANCE;
                    }
                }
                // Assigned while still under the lock, so cachedIds matches the list just written
                // to preferences.
                ExploreCacheManager.cachedIds = ids;

                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append("finish_save size ");
                ExploreAwemeList savedList = ExploreCacheManager.cachedList;
                List<ExplorePostItem> list3 = savedList != null ? savedList.items : null;
                StringBuilderUtils.logMessage(sb2.append(list3 != null ? Integer.valueOf(list3.size()) : null));

                // The hot-cache step also runs inside the lock and receives the same list object
                // that was just persisted.
                if (ExploreHotCacheSyncFlag.isEnabled()) {
                    ExploreAwemeList hotList = ExploreCacheManager.cachedList;
                    if (hotList != null) {
                        ExploreHotCacheManager.INSTANCE.getClass();
                        ExploreHotCacheManager.preloadAwemeList(hotList);
                        ExploreHotCacheManager.saveHotCache(hotList);
                    }
                }
            } finally {
                // Released on every path; the catch below runs only after this unlock.
                lock.unlock();
            }
        } catch (Throwable th) {
            ExploreCacheManager cache = ExploreCacheManager.INSTANCE;
            // Any failure in logging, serialisation, id building or the hot-cache step ends here
            // instead of reaching run.
            ExploreCacheManager.clearPersistedCache();
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreUnconsumedDataCache@fc7.saveCacheLegacy$2");
        try {
            saveCacheLegacy();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // Only throwables that ExceptionFilter does not class as ignorable escape;
                // ignorable ones are dropped.
                throw th;
            }
        }
        TraceLogger.end("ExploreUnconsumedDataCache@fc7.saveCacheLegacy$2");
    }
}
