/*
 * Runs local feature extraction on media assets under a timeout, stores the results in the edit
 * model's mix-editing data and returns them as a JSON array string. Before extracting, any
 * previously stored extractions are passed to the feature service's restore request. Each result
 * is a pair of an extraction and a cache-hit count; the counts feed the reported cache hit rate.
 * New results are merged into the stored list by path, with new algorithm entries replacing old
 * ones under the same key. A timeout or null result yields null, and in that case no performance
 * event is sent.
 */
package app.ui

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.ArrayList

/**
 * 本地处理特征
 * @param extractionAssets 需要特征提取的media资源
 * @param model 视频编辑数据model
 * @param featureTypes 特征提取的算法集合
 * @param scene 场景
 * @param entranceForm 创作方式
 * @param isLiveVideo 内容来源
 */
@Suppress("LongParameterList")
private suspend fun getLocalFeatures(
    extractionAssets: List<ExtractionAsset>,
    model: VideoPublishEditModel,
    featureTypes: Set<String>,
    scene: String,
    entranceForm: String,
    isLiveVideo: String,
    startTime: Long
): String? {
    TraceSection.beginSection("MixEditingFeatureExtractionServiceKt@6aea.getLocalFeatures\$1\$1\$1")
    MixEditingLogger.logDebug("MixEditingFeatureExtractionService -> getLocalFeatures:extractionAssets = ${extractionAssets.map { it.path }};")
    model.creativeModel.mixEditingModel.mixEditingFeatureExtraction?.let { mixFeatures ->
        MixEditingLogger.logDebug("MixEditingFeatureExtractionService -> getLocalFeatures:mixEditingModel.mixEditingFeatureExtraction = ${mixFeatures.map { it.path }};")
        ServiceManager.get().getService(IMixEditingFeatureExtractionService::class.java)
            .requestFeatureRestore(mixFeatures)
    }
    // On timeout the exception is logged and the result becomes null, so the code below skips
    // logging, JSON building and reporting.
    val localFeatureResults = try {
        withTimeout(FeatureExtractionFetch.timeout.toLong()) {
            FeatureExtractionTask.getFeatureResults(extractionAssets, featureTypes, scene, entranceForm, isLiveVideo)
        }
    } catch (e: TimeoutCancellationException) {
        Log.wtf("MIX_EDITING_FEATURE_EXTRACTION", e)
        null
    }
    // The cache is cleared after every extraction attempt when this setting is on, even if the
    // attempt timed out.
    if (AppEnv.getSettingService().getBoolean(31744, "support_bach_cache_by_name", true, false)) {
        FeatureExtractionTask.featureCacheSwitch.clearFeatureCache()
    }
    localFeatureResults?.forEach {
        MixEditingLogger.logWarn(
            "MIX_EDITING_FEATURE_EXTRACTION",
            "localFeatureResults use cache: ${it.second}；results = ${it.first.algorithm.keys}, ${it.first.algorithm.values}"
        )
    }
    val localResults = localFeatureResults?.map { it.first }
    MixEditingLogger.logDebug("MixEditingFeatureExtractionService -> getLocalFeatures:localFeatureResults = ${localResults?.map { it.path }};")
    model.creativeModel.apply {
        when {
            // With this setting off, stored extractions are replaced outright, so a null result
            // also erases them.
            !AppEnv.getSettingService().getBoolean(31744, "studio_fix_bach_result_not_save_draft", true, false) -> {
                mixEditingModel.mixEditingFeatureExtraction = localResults
            }
            mixEditingModel.mixEditingFeatureExtraction == null -> mixEditingModel.mixEditingFeatureExtraction =
                localResults
            else                                                -> localResults?.let { n ->
                val old = arrayListOf<FeatureExtraction>().apply {
                    addAll(mixEditingModel.mixEditingFeatureExtraction!!)
                }
                n.forEach { n2 ->
                    old.find { o2 ->
                        o2.path == n2.path
                    }?.let { o2 ->
                        val mutableMap = o2.algorithm.toMutableMap()
                        n2.algorithm.forEach { (k, v) -> mutableMap[k] = v }
                        o2.algorithm = mutableMap
                    } ?: old.add(n2)
                }
                mixEditingModel.mixEditingFeatureExtraction = old
            }
        }
    }
    val featureJson = localResults?.let {
        val json = JsonArray().apply {
            it.forEach { extraction ->
                val item = JsonObject()
                item.addProperty("width", extraction.width)
                item.addProperty("height", extraction.height)
                item.addProperty("duration", extraction.duration)
                extraction.algorithm.forEach { (key, value) ->
                    if (!value.isNullOrEmpty()) {
                        val n1 = JsonArray()
                        // Each string in a non-empty algorithm list is parsed as a JsonObject;
                        // null or empty lists add no key.
                        value.forEach { n2 -> n1.add(GsonHelper.fromJson(n2, JsonObject::class.java)) }
                        item.add(key, n1)
                    }
                }
                add(item)
            }
        }.toString()
        // 记录耗时
        val timeCost = System.currentTimeMillis() - startTime
        val performanceInfo = MixEditingHcUiEventReporter.performanceInfo
        // Timing is only recorded when a performance info object already exists.
        performanceInfo.get()?.let { info ->
            performanceInfo.set(info.copy(featureExtractionCost = timeCost))
        }
        EventParams().apply {
            putString("shoot_way", entranceForm)
            putString("content_source", isLiveVideo)
            putLong(timeCost, "time_cost")
            // Success means at least one asset has at least one non-empty algorithm list.
            putBoolean("success", it.any { extraction -> extraction.algorithm.any { algorithm -> algorithm.value?.isNotEmpty() == true } })
            putString("scene", scene)
            putInt(featureTypes.size, "algo_model_count")
            // A positive duration counts as video and zero counts as photo; a negative duration
            // falls into neither count.
            putInt(it.count { extraction -> extraction.duration > 0L }, "video_count")
            putInt(it.count { extraction -> extraction.duration == 0L }, "photo_count")
            val resultCount = localFeatureResults?.sumOf { lr -> lr.second } ?: 0
            // Example: 3 feature types × 2 assets gives 6 possible lookups; 3 cache hits give 0.5.
            putDouble(resultCount * 1.0 / (featureTypes.size * extractionAssets.size), "feature_cached_hit_rate")
            EventReporter.reportEvent("tools_feature_extraction_overall_performance", paramMap)
        }
        json
    }
    TraceSection.endSection("MixEditingFeatureExtractionServiceKt@6aea.getLocalFeatures\$1\$1\$1")
    return featureJson
}
