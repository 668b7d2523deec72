package app.ui

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.AssetCondition
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedItemAssetsRequestBodyInfo
import kotlin.jvm.internal.AFwS181S0000000_7

class NleJsonRequestJob(
    private val context: TemplateContext,
    private val templateId: String,
    private val downloader: AiTemplateHandler
) : suspend (ResultChannel<String>) -> Unit {
    override suspend fun invoke(channel: ResultChannel<String>) {
        TraceLogger.begin("AITemplateAssetDownloader@2497.requestNLEJson$1$1")

        val mediaModels = context.mediaListProvider()
        val videoList = ArrayList<AutoCutMediaModel>()

        for (model in mediaModels) {
            if (model.isVideoType) {
                videoList.add(model)
            }
        }

        val videoCount = videoList.size
        val imageCount = mediaModels.size - videoCount
        val imageInfoArray = JsonArray()

        for (model in mediaModels) {
            val json = JsonObject()
            json.addProperty("width", model.width)
            json.addProperty("height", model.height)
            json.addProperty("duration", model.duration)
            json.addProperty("hasAudio", false)
            json.addProperty("isVideo", model.isVideoType)
            val mediaPath =
                if (FileUtils.isNotEmpty(model.filePath)) model.filePath
                else (model.fileUriPath ?: "")
            val fileName = mediaPath.split("/").last()
            json.addProperty(
                "path", if (FileUtils.isNotEmpty(model.filePath)) model.filePath
                else (model.fileUriPath ?: "")
            )
            json.addProperty("name", fileName)
            json.addProperty("rotation", 0)
            json.addProperty("frameTimeStamp", 0)
            val includeArray = JsonArray()
            if (imageCount > 0) {
                includeArray.add("image")
            }
            if (videoCount > 0) {
                includeArray.add("video")
            }
            json.add("includes", includeArray)
            imageInfoArray.add(json)
        }

        val optimizeMemory = SettingsManager.getPrimaryProvider().getBoolean(
            31744, "studio_mix_material_ai_template_low_memory_downgrade", true, false
        )
        val isLowMemory: Boolean
        isLowMemory = if (optimizeMemory) {
            val lowMemoryFlagProvider =
                context.lowMemoryFlagProvider
            val isLowDevice = lowMemoryFlagProvider?.invoke()
            isLowDevice != null && isLowDevice
        } else {
            false
        }

        val shouldConsumeFeatureData = !isLowMemory
        val uploadResultProvider2 =
            context.uploadResultProvider
        val uploadResult = uploadResultProvider2?.invoke()
        var areaRecommendConfig: String? = null
        var areaRecommendZipUrl: String? = null
        var updateRecConfig: String? = null
        if (MixEditingSwitch.enabled() && !context.hasModifiedInEP()) {
            updateRecConfig = uploadResult?.defaultRecConfig
            areaRecommendZipUrl = uploadResult?.zipUrl
        }
        if (updateRecConfig == null || updateRecConfig.length == 0) {
            val configObj = JsonObject()
            configObj.addProperty("is_first_music", false)
            configObj.addProperty("return_nle_config", true)
            configObj.addProperty("task_id", "not_used")
            val result = runCatching {
                val provider = context.localFeatureProvider
                val localFeatureData: String? = provider?.invoke()
                val featureList =
                    if (shouldConsumeFeatureData && (localFeatureData != null && localFeatureData.length != 0)) {
                        JsonParser.parseString(localFeatureData).asJsonArray
                    } else {
                        val arr = JsonArray()
                        repeat(imageInfoArray.size()) { arr.add(JsonObject()) }
                        arr
                    }
                featureList.size()
                imageInfoArray.size()
                // Each entry combines the media meta with the feature entry at the same index
                val imageInfoListJson = JsonArray()
                var index = 0
                for (element in featureList) {
                    val featureJson = element.asJsonObject
                    val merged = JsonObject()
                    merged.add("meta", imageInfoArray.get(index))
                    for (entry in featureJson.entrySet()) {
                        merged.add(entry.key, entry.value)
                    }
                    imageInfoListJson.add(merged)
                    index++
                }
                configObj.add("image_info_list", imageInfoListJson)
                Unit
            }
            if (result.isFailure) {
                channel.resume("")
                channel.resumeWithException(null)
                TraceLogger.end("AITemplateAssetDownloader@2497.requestNLEJson$1$1")
                return
            }
            areaRecommendConfig = configObj.toString()
        }

        val assetType = AssetType.AUTOCUT_AI_TEMPLATE_V2.value
        val templateCondition =
            AssetCondition(templateId, "editing_assets", assetType, null, templateId)
        val conditionList: List<AssetCondition> = listOf(templateCondition)
        val counts: List<Int> = listOf(videoCount, imageCount)
        val requestBody =
            MixedItemAssetsRequestBodyInfo(
                conditionList,
                null,
                counts,
                areaRecommendConfig,
                updateRecConfig,
                "",
                null,
                areaRecommendZipUrl,
                null
            )

        downloader.context.fetchAssetItems(
            MixedAssetsQueryAdditionalParameters(
                TemplateSceneMapper.toScenePair(TemplateScene.TEMPLATE_TAB),
                "2",
                null
            ),
            requestBody,
            NleSummaryFetchCallback(channel)
        )

        ProducerBuildersKt.awaitClose2(channel, AFwS181S0000000_7.`get$arr$`(460))

        TraceLogger.end("AITemplateAssetDownloader@2497.requestNLEJson$1$1")
    }
}
