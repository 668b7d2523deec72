/*
 * Writes the pool's current snapshot to Keva as an array of JSON strings, but only while the scope
 * is active and the snapshot version is newer than the version the pool last recorded.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.cache.GCacheItemMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun persistCache(scope: CoroutineScope, pool: GHouseCachePool) {
    val currentSnapshot = pool.snapshotRef.get()
    if (scope.isActive && currentSnapshot.version > pool.version) {
        // The version is recorded before the write, so a later call that sees the same snapshot
        // skips it.
        pool.version = currentSnapshot.version

        val entries = currentSnapshot.entries

        // 转换 CacheEntry -> GCacheItemMeta
        val metaList = entries.map { entry ->
            if (entry is MetaCacheEntry) entry.meta else GCacheItemMeta(
                entry.key,
                entry.creationDate,
                entry.sortKey,
                entry.videoFilePath,
                entry.source,
                entry.shelfLifeMS
            )
        }

        val keva = CacheMetaStore.keva.value
        val gson = GsonProtectorUtils.getJsonParseGson()
        val path = CacheMetaStore.getMetaArrayPath()

        // An entry that Gson fails to serialize is dropped instead of failing the whole array.
        val jsonArray = metaList.mapNotNull { meta ->
            runCatching {
                gson.toJson(meta)
            }.getOrNull()
        }
        keva.storeStringArray(path, jsonArray.toTypedArray())

    }
}
