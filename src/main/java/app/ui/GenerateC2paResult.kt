/*
 * Produces the AIGC info for a media item. It returns a bare AIGCInfo when AIGC is off or the
 * plugin is missing, a cached entry when one matches, or otherwise a new AIGCInfo whose C2PA read
 * starts in the background. On a cache hit it refreshes lastUseTime and hands the item to
 * handleCacheHit. On a miss it may record the media for crash-recovery reads, then launches
 * saveC2paInfo, which fills bucketTaskInfoCache and the cache.
 */
package app.ui

import app.ui.C2paCacheManager.accessCounter
import app.ui.C2paCacheManager.buildCacheKey
import app.ui.C2paCacheManager.cacheItems
import app.ui.C2paCacheManager.maxCacheSize
import app.ui.C2paCacheManager.scheduleTrim
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.aigc.SimpleMediaModel
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.launch

internal suspend fun generateC2paResult(
    originMediaModel: MediaModel,
    directRead: Boolean,
    info: CreativeInfo?,
    c2paTaskInfo: String?,
): AIGCInfo {
    if (!isAigcEnabled()) {
        return AIGCInfo(mediaSystemId = originMediaModel.id, isImageResource = originMediaModel.isImage())
    }
    val startTime = System.currentTimeMillis()
    val mobData = C2paExternalMobData(info?.creationId)
    if (GateAlpha.isEnabled()) {
        // With GateAlpha on, a plugin that is not initialized and not installed still gets
        // tryInitPlugin, but this call then returns a bare info without reading.
        if (!pluginInitialized) {
            val pluginService = ServiceManager.get().getService(IPluginService::class.java)
            if (!pluginService.checkPluginInstalled("com.ss.android.ugc.aweme.df_c2pa_fake")) {
                tryInitPlugin(true)
                return AIGCInfo(mediaSystemId = originMediaModel.id, isImageResource = originMediaModel.isImage())
            }
            tryInitPlugin(true)
        }
    } else {
        tryInitPlugin(true)
    }
    var aigcInfo: AIGCInfo? = null
    if (maxCacheSize > 0) {
        val cacheKey = originMediaModel.buildCacheKey()
        if (cacheKey != null) {
            val cacheLoadStart = System.currentTimeMillis()
            // An entry counts only while its c2paPath file exists, so a stale entry is treated as
            // a miss.
            val cacheItem = cacheItems.find { it.cacheKey == cacheKey && it.aigcInfo?.c2paPath.fileExists() }
                ?.apply {
                    lastUseTime = System.currentTimeMillis()
                    // Refreshing lastUseTime keeps this item near the front when trimCache sorts
                    // by it.
                    scheduleTrim(accessCounter.incrementAndGet(), false)
                }
            val cacheLoadDuration = System.currentTimeMillis() - cacheLoadStart
            if (cacheItem != null) {
                // handleCacheHit runs on the IO dispatcher and is not awaited; the cached info is
                // returned right away.
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher).launch {
                    handleCacheHit(originMediaModel, directRead, cacheItem, cacheLoadDuration, mobData)
                }
            }
            LogPrinter.print(
                LogTag6.MaskCallbacks,
                C2paLogTag,
                "cacheKey: $cacheKey, hit cache: ${cacheItem != null}"
            )
            aigcInfo = cacheItem?.aigcInfo
        }
    }
    if (aigcInfo != null) {
        // This is the same map that saveC2paInfo fills on a miss.
        bucketTaskInfoCache[aigcInfo.bucketTaskId] = aigcInfo
    } else {
        val newInfo = AIGCInfo(mediaSystemId = originMediaModel.id, isImageResource = originMediaModel.isImage())
        aigcInfo = newInfo
        if (C2paSettings.isCrashRecoverReadEnabled()) {
            c2paTaskInfo?.let{
                newInfo.bucketTaskId = it
            }
            // With a creationId, the media's SimpleMediaModel JSON is stored under
            // "creationId+taskId", for example "c1+t9". Without one, the elvis branch posts that
            // JSON in a ReadC2paWithoutInfoEvent instead. Both paths are wrapped in runCatching,
            // so failures are dropped.
            info?.creationId?.let { creationId ->
                newInfo.bucketTaskId.let { taskId ->
                    runCatching {
                        val taskKey = "$creationId+$taskId"
                        val reportData = SimpleMediaModel(
                            originMediaModel.id,
                            originMediaModel.type,
                            originMediaModel.originLocalUriPath,
                            originMediaModel.getFilePath(),
                            originMediaModel.relativePath
                        )
                        val json = ServiceLocator30.get().gson.toJson(reportData)
                        getKevaStore().storeString(taskKey, json)
                    }
                }
            } ?: runCatching {
                val reportData = SimpleMediaModel(
                    originMediaModel.id,
                    originMediaModel.type,
                    originMediaModel.originLocalUriPath,
                    originMediaModel.getFilePath(),
                    originMediaModel.relativePath
                )
                val json = ServiceLocator30.get().gson.toJson(reportData)
                val event = ReadC2paWithoutInfoEvent(newInfo.bucketTaskId, json)
                EventBus2.post(event)
                event
            }
        }
        // The caller gets newInfo immediately, while saveC2paInfo runs on defaultLazyValue.
        defaultLazyValue.launch {
            originMediaModel.saveC2paInfo(startTime, mobData, newInfo)
        }
    }
    return aigcInfo
}
