/*
 * Admits a batch of awemes into the cache. It waits for initialization, trims the batch to the
 * remaining capacity, and launches an asynchronous save for each aweme whose video file exists and
 * whose aid is valid. Awemes with no video path, or whose file is missing, are handed to
 * cacheAwemes together in one call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getGCacheVideoPath

/**
 * 存入缓存
 * 流程：准入过滤 -> 异步保存条目 -> 未通过的交给 cacheAwemes
 */
internal suspend fun putCache(
    cache: GoldenHouseCache,
    awemeList: List<Aweme>,
    source: String,
) {
    // 等待初始化完成
    if (cache.loadState < CacheState.INIT_DONE) {
        cache.preloadJob?.join()
    }

    var finalList = awemeList

    // 检查缓存容量限制
    val limit = cache.config.limit
    val currentSize = cache.countedSize
    // Example: a limit of 100 with 95 counted leaves 5, so a list of 8 is cut to its first 5. At
    // 100 or more counted, nothing is stored.
    val availableSpace = limit - currentSize

    if (availableSpace <= 0) {
        return
    }

    if (finalList.size > availableSpace) {
        finalList = ArrayList(finalList.subList(0, availableSpace))
    }

    // 准入过滤：视频文件不存在的交给 cacheAwemes
    val stageRejected = mutableListOf<Aweme>()

    for (aweme in finalList) {
        // 阶段1：准入检查（同步）
        if (!aweme.getGCacheVideoPath().isNullOrEmpty()) {
            val videoPath = requireNotNull(aweme.getGCacheVideoPath())
            val exists = try {
                ProtectedFile(videoPath).exists()
            } catch (e: Exception) {
                GoldenHouseCache.LOGGER.reportError(CacheError(e, 106))
                // A failed existence check counts as a missing file, so the aweme ends up in
                // stageRejected.
                false
            }
            if (exists) {
                val aid = aweme.aid
                if (ConversationIdUtils.isValidId(aid)) {
                    // 准入通过 -> 异步保存
                    val now = System.currentTimeMillis()
                    val entry = CacheEntry(
                        aid,
                        now,
                        System.currentTimeMillis(),
                        aweme,
                        requireNotNull(aweme.getGCacheVideoPath()),
                        source,
                        CacheLifetime.getLifetimeMs(aweme),
                        false,
                        false
                    )
                    CoroutineLauncher.launch(cache.cacheScope) {
                        saveCacheEntry(cache, entry)
                    }
                }
                // An aweme whose file exists skips stageRejected even when its aid is invalid, so
                // such an aweme is dropped.
                continue
            }
        }
        stageRejected.add(aweme)
    }

    // stage rejected 的通过其他阶段
    if (stageRejected.isNotEmpty()) {
        cache.cacheAwemes(stageRejected, source, null)
    }
}
