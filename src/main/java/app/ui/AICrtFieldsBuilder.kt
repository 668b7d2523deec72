/*
 * Builds one "ai_crt_info" extra field by gathering AICrtInfo records into a single list and
 * serializing it to JSON through a Gson instance. Records from the publish service come first,
 * when that service is available. They are followed by one record per selected, completed
 * text-to-image or text-to-video item of the creative model. Each item record gets a generation
 * mode from its type and input image count, and a source mode that ties a video back to the image
 * item whose output it used.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.aikit.api.camera.ability.PublishService
import com.ss.android.ugc.aweme.creative.model.aigc.AICrtInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus

/**
 * 产出 ai_crt_info 字段：合并发布服务提供的信息与已选中的 AIGC 生成素材信息。
 */
class AICrtFieldsBuilder : ExtraFieldsBuilder {

    override fun build(context: BuildContext): Map<String, String> {
        val crtInfoList = ArrayList<AICrtInfo>()
        val publishService: PublishService? = AIKitServiceProvider.getPublishService()
        if (publishService != null) {
            // A null list from the service is skipped, so item records can still be added.
            val serviceInfoList = publishService.getAICrtInfoList(context.editModel.creativeModel)
            if (serviceInfoList != null) {
                crtInfoList.addAll(serviceInfoList)
            }
        }
        val mediaItemList = context.editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList

        // 已选中且生成完成的文生图/文生视频素材
        val selectedItems = mediaItemList.filter {
            it.isSelected && it.status == EditorProAIGCMediaItemModelStatus.COMPLETE &&
                (it.type == AIGCGenerationParamType.T2I_TYPE || it.type == AIGCGenerationParamType.T2V_TYPE)
        }

        // With nothing selected, the lookup of image outputs is never built.
        val itemInfoList: Collection<AICrtInfo> = if (selectedItems.isEmpty()) {
            emptyList()
        } else {
            // 每个已完成的文生图素材对应其产物路径，用于判断视频是否由其生成
            val imageOutputs = mediaItemList
                .filter { it.status == EditorProAIGCMediaItemModelStatus.COMPLETE && it.type == AIGCGenerationParamType.T2I_TYPE }
                .associateWith { item ->
                    buildList<String> {
                        // Empty paths are dropped, and any one of an image item's output paths can
                        // match a video's input.
                        if (item.mediaFilePath.length > 0) add(item.mediaFilePath)
                        if (item.holderPicturePath.length > 0) add(item.holderPicturePath)
                    }.filter { it.length > 0 }.toSet()
                }

            // One record per selected item, in media list order, appended after the service
            // records.
            selectedItems.map { item ->
                val imageCount = AIGCInputResolver.getInputImageCount(item)

                // 参考图优先使用迁移后的地址，只保留远端地址
                val referenceImages = buildList<String> {
                    if (item.referenceImagePath.length > 0) add(item.referenceImagePath)
                    addAll(item.referenceImagePathList)
                }.flatMap { path ->
                    val migrated = item.uriMigrationMap[path]
                    // A path is replaced only by a non-empty migrated value that differs from it;
                    // otherwise the original path stays.
                    if (migrated != null && migrated.length != 0 && migrated != path) listOf(migrated) else listOf(path)
                }.filter {
                    // Local paths and file: or content: URIs are dropped, so an unmigrated
                    // "/sdcard/a.jpg" is lost while its migrated remote address survives.
                    it.length > 0 && !it.startsWith("/") && !it.startsWith("file:") && !it.startsWith("content:")
                }.distinct()

                val inputImages = buildList<String> {
                    addAll(item.param.imagePathList)
                    if (item.param.imagePath.length > 0) add(item.param.imagePath)
                }.filter { it.length > 0 }.distinct()

                // The AI transition subtype wins over the image count; otherwise a video with 2
                // input images gives "fl2v".
                val genMode = when (item.type) {
                    AIGCGenerationParamType.T2I_TYPE -> if (imageCount == 0) "t2i" else "i2i"
                    AIGCGenerationParamType.T2V_TYPE -> when {
                        item.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION -> "ai_transition"
                        imageCount == 0 -> "t2v"
                        imageCount == 1 -> "i2v"
                        else -> "fl2v"
                    }
                    else -> ""
                }

                val isT2i = if (item.type == AIGCGenerationParamType.T2I_TYPE) 1 else 0
                val isT2v = if (item.type == AIGCGenerationParamType.T2V_TYPE) 1 else 0
                val referenceImageStr = referenceImages.joinToString(",")
                // Falls back to the parameter's request key when the algorithm key is empty.
                val requestKey = if (item.algoRequestKey.length > 0) item.algoRequestKey else item.param.generateReqKey

                // 图生视频的输入图若来自某个文生图素材的产物，则按该素材的来源区分
                val sourceMode = if (item.type == AIGCGenerationParamType.T2V_TYPE && imageCount != 0) {
                    val inputImageSet = inputImages.filter { it.length > 0 }.toSet()
                    // Candidates include unselected image items, and the first match in media list
                    // order wins. A video whose input is the output of an image item with 0 inputs
                    // gets "t2i2v".
                    val sourceItem = imageOutputs.entries
                        .firstOrNull { entry -> entry.value.any { it in inputImageSet } }
                        ?.key
                    if (sourceItem != null) {
                        if (AIGCInputResolver.getInputImageCount(sourceItem) == 0) "t2i2v" else "i2i2v"
                    } else {
                        genMode
                    }
                } else {
                    genMode
                }

                val promptSource = item.param.promptSource
                // Only a prompt source of exactly 0 counts as manual; null is treated as preset.
                val promptType = if (promptSource != null && promptSource == 0) "manual" else "preset"
                val param: AIGCGenerationParam = item.param
                val promptDescription = param.promptDescription
                val paramPromptSource = param.promptSource
                var promptFrom = "manual"
                // For AI transitions a positive source number is stored as text; 0, negative or
                // null keeps "manual". Other items keep "manual" only for 0.
                if (param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                    if (paramPromptSource != null && paramPromptSource > 0) {
                        promptFrom = paramPromptSource.toString()
                    }
                } else if (paramPromptSource == null || paramPromptSource != 0) {
                    promptFrom = "ai_write"
                }
                var rewriteMode = ""
                // Image items keep an empty rewrite mode. Any rewrite type other than "Creative",
                // in any case, gives "precise".
                if (item.type != AIGCGenerationParamType.T2I_TYPE) {
                    rewriteMode = if (item.param.rewriteType.equals("Creative", ignoreCase = true)) "creative" else "precise"
                }

                // Arguments are positional, so their order must match the AICrtInfo constructor;
                // the last seven are left null.
                AICrtInfo(
                    imageCount.toString(), referenceImageStr, "ai_create", item.serverTaskId, promptType, promptFrom,
                    "asynchronous", isT2i.toString(), isT2v.toString(), requestKey, genMode, sourceMode,
                    promptDescription, rewriteMode, null, null, null, null, null, null, null
                )
            }
        }
        crtInfoList.addAll(itemInfoList)
        // No records at all yields no field rather than an empty JSON value.
        if (crtInfoList.isEmpty()) {
            return emptyMap()
        }
        val json = GsonProtectorUtils.toJson(Gson(), crtInfoList)
        return mapOf("ai_crt_info" to json)
    }

    override fun getTag(): String {
        // Fixed tag naming this builder.
        return "AICrtFieldsBuilder"
    }
}
