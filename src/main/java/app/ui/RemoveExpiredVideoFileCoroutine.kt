/*
 * Deletes files in the GHouse video cache directory that no snapshot entry or pending path refers
 * to. After waiting one lifetime, it reschedules itself instead of cleaning while requests are
 * pending. Otherwise it builds a keep set from the snapshot paths, the pending paths and their
 * .mdlnodeconf companions, then deletes every other file in the directory and reports any
 * exception as error 109.
 */
package app.ui

import android.util.LruCache
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import kotlinx.coroutines.delay
import java.io.File

/** 视频文件过期清理协程 */
internal suspend fun removeExpiredVideoFile(cache: GoldenHouseCache) {
    // The configured lifetime is in seconds, so a value of 600 gives a 600000 ms delay.
    val lifetimeMs = CacheExpiryConfig.lifetime.value * 1000L
    delay(lifetimeMs)

    val pendingCount = cache.pendingCount
    // 有 pending 请求：本次不清理，重新启动协程
    if (pendingCount > 0) {
        GoldenHouseCache.LOGGER.post {
            val pendingCount = cache.pendingCount
            val awemes = cache.pendingRequests.flatMap { it.things.allThings }
            GoldenHouseCache.LOGGER.report(ProcessBreadcrumb("video-cleanup-pending", "pendingCount" to pendingCount, "awemes" to awemes.size))
        }
        // 等待下一 lifetime 再检查
        CoroutineLauncher.launch(cache.cacheScope) { removeExpiredVideoFile(cache) }
        return
    }

    val pool = cache.pool

    val snapshot = pool.snapshotRef.get()
    val entries = snapshot.entries
    // The keep set joins the non-empty snapshot video paths with the pending paths. The pending
    // paths are copied under their own lock and then reset to null, so each pending set protects
    // its files for a single pass only.
    val keepPaths = (entries.asSequence()
        .map { it.videoFilePath }
        .filter { it.isNotEmpty() }
        .toSet() +
        (pool.pendingPaths?.let { synchronized(it) { it.toSet() } } ?: emptySet()))
        .also { pool.pendingPaths = null }

    // 构建连带文件的保留列表（.mdl -> .mdlnodeconf）
    val relatedFilesToKeep = keepPaths.mapNotNull { path ->
        if (path.endsWith(".mdl")) {
            // Replaces the last four characters, so /a/b.mdl becomes /a/b.mdlnodeconf.
            path.replaceRange(path.length - 4, path.length, ".mdlnodeconf")
        } else null
    }
    val allKeepPaths = keepPaths + relatedFilesToKeep

    // 删除缓存目录中不在保留列表内的文件
    try {
        val urlCache: LruCache<String, SimVideoUrlModel> = VideoUrlCache.cache
        val rootPath = LazyInstanceHolder.getInstance().cacheRootPath
        if (rootPath != null) {
            val dir: File = ProtectedFile("$rootPath${File.separator}${VideoCacheType.GHouse.cacheDir}")
            if (dir.exists() && dir.isDirectory) {
                dir.listFiles()?.forEach { file ->
                    if (!allKeepPaths.contains(file.absolutePath)) {
                        file.delete()
                    }
                }
                allKeepPaths.size
                dir.listFiles()
            }
        }
    } catch (e: Exception) {
        GoldenHouseCache.LOGGER.reportError(CacheError(e, 109))
    }
}
