package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.gamora.editor.mixediting.resource.feature.cache.AlgorithmResult
import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * 特征提取算法结果缓存
 */
object AlgorithmResultCache {
    val cacheHolder: DeferredValue2<CacheHolder> = LazyFactory2.createLazy<CacheHolder>(AFwS181S0000000_7.`get$arr$`(434))
    val cacheLock: CacheLock = CacheLock()

    /**
     * 以 templateName_mediaId 为键写入算法结果的JSON
     */
    fun updateCache(code: Int, templateName: String, mediaId: String, result: List<*>) {
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_bach_result_cache_max_count", true) * 1024 * 1024 > 0
            && templateName.length != 0) {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            val holder = cacheHolder.value
            val algorithmResult = AlgorithmResult(result, code)
            val store = holder.cacheService
            if (store != null) {
                val json = GsonHelper2.toJson(algorithmResult)
                if (json != null) {
                    store.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(templateName).append('_').append(mediaId)), json, "")
                }
            }
            return
        }
        ToolsLog.error(EffectLogModule.logModule, "MIX_EDITING_FEATURE_EXTRACTION", "updateFeatureExtractionCache; mediaId is empty")
    }
}
