/*
 * Runs after a C2PA read finishes. It records the read result for the bucket task, optionally
 * posts a read event, and stores a copy in the shared C2paCacheManager list under the media's
 * cache key. The cache write runs under the manager's monitor, the lock that trimCache holds, and
 * ends with a debounced scheduleTrim.
 */
package app.ui

import app.ui.C2paCacheManager.accessCounter
import app.ui.C2paCacheManager.buildCacheKey
import app.ui.C2paCacheManager.cacheItems
import app.ui.C2paCacheManager.maxCacheSize
import app.ui.C2paCacheManager.scheduleTrim
import com.ss.android.ugc.aweme.aigc.C2PACacheItem
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.HashMap
import kotlinx.coroutines.withContext

internal suspend fun MediaModel.saveC2paInfo(
    startTime: Long,
    mobData: C2paExternalMobData,
    result: AIGCInfo
) {
    // Later steps read this info back from the map by the same bucketTaskId.
    bucketTaskInfoCache[result.bucketTaskId] = readAigcInfoForTask(startTime, mobData, result, this@saveC2paInfo)

    if (C2paSettings.isCrashRecoverReadEnabled()) {
        withContext(CoroutineDispatchers.mainDispatcher) {
            postReadC2paEvent(result)
        }
    }
    
    val cacheKey = buildCacheKey()
    val c2paInfo = bucketTaskInfoCache[result.bucketTaskId]
    synchronized(C2paCacheManager) {
        // Caching is skipped for a null key, a disabled limit, a missing read result, or a c2pa
        // file that no longer exists.
        if (cacheKey != null && maxCacheSize > 0 && c2paInfo != null && c2paInfo.c2paPath.fileExists()) {
            try {
                // 不在缓存目录下的文件先复制一份到缓存目录
                val finalManifestPath = c2paInfo.c2paPath.let {
                    // The cached item then points at the copy's path rather than the source.
                    if (!it.startsWith(getC2PAAIGCLogDir().absolutePath)) {
                        getC2paCacheFile(it).absolutePath.also { cachePath ->
                            copyFile(c2paInfo.c2paPath, cachePath)
                        }
                    } else
                        it
                }
                val cacheTime = System.currentTimeMillis()
                // The copy gets a new empty map instead of the original's report callback data.
                val reportCallbackDataCopy = HashMap<String, String>()
                val realAigcInfo = c2paInfo.copy(
                    c2paInfo.type,
                    finalManifestPath,
                    c2paInfo.resultJson,
                    c2paInfo.mediaSystemId,
                    c2paInfo.imageWatermarkPath,
                    c2paInfo.isImageResource,
                    c2paInfo.errorCode,
                    c2paInfo.etMap,
                    c2paInfo.bucketTaskId,
                    c2paInfo.isAudioResource,
                    reportCallbackDataCopy,
                    c2paInfo.containFormatList,
                    c2paInfo.aiGeneratedSource,
                    c2paInfo.isFullyAIGC,
                    c2paInfo.isMinorEdit,
                    c2paInfo.albumAigc,
                    c2paInfo.isV2Format
                )
                val item = C2PACacheItem(cacheKey, cacheTime,
                    realAigcInfo)
                // Any earlier entry with this key is removed before the add, so the new item
                // replaces it and goes last.
                cacheItems.find { it.cacheKey == cacheKey }
                    ?.also { cacheItems.remove(it) }
                cacheItems.add(item)
                scheduleTrim(accessCounter.incrementAndGet(), false)
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }
}
