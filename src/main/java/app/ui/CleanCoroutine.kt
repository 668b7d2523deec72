/*
 * Tears down the cache after a fixed delay: closes the pool, clears the shared Keva store, deletes
 * the meta directory and stale user files, then deletes the GHouse video cache directory,
 * reporting any exception from that last step as error 107.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import kotlinx.coroutines.delay
import java.io.File

internal suspend fun clean(cache: GoldenHouseCache) {
    // Waits 50 seconds, that is 50000 ms, before anything is torn down.
    delay(50000L)

    val pool = cache.pool

    // 1. 关闭缓存池
    pool.close()

    // 2. 清除 Keva
    CacheMetaStore.keva.value.clear()

    // 3. 删除 meta 目录
    runCatching { pool.metaStore.rootDir.deleteRecursively() }

    // 4. 清理残留用户目录
    GHouseCachePool.deleteStaleUserFiles()

    // 5. 清理视频文件
    try {
        val urlCache: LruCache<String, SimVideoUrlModel> = VideoUrlCache.cache
        val rootPath = LazyInstanceHolder.getInstance().cacheRootPath
        if (rootPath != null) {
            val dir: File = ProtectedFile("$rootPath${File.separator}${VideoCacheType.GHouse.cacheDir}")
            if (dir.exists() && dir.isDirectory) {
                val fileCount = dir.listFiles()?.size
                dir.deleteRecursively()
                "clean: $fileCount files"
            }
        }
    } catch (e: Exception) {
        GoldenHouseCache.LOGGER.reportError(CacheError(e, 107))
    }
}
