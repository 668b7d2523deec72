/*
 * Runs one text-to-image generation pass and reports each stage to the `block` callback as (task
 * list, hasMore, progress value). When `keepText` is true it first resets the per-request state on
 * the edit model. It then requests the resource list, submits a workflow for each AI entry and
 * awaits the resource downloads. Downloaded effects are attached to each info, invalid infos are
 * dropped and NLE images are built. `generator` is shared state throughout: its cached list, last
 * text, template and emphasis paths and monitor are read and written in this order.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageSummary
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.TemplateEleConfig
import com.ss.android.ugc.aweme.texttoimage.Text2ImageApiResp
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import com.ss.android.ugc.aweme.texttoimage.Text2ImageInfo
import com.ss.android.ugc.aweme.texttoimage.Text2ImageShowInfo
import com.ss.android.ugc.aweme.texttoimage.TopBodyEleConfig
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import java.util.Collections
import java.util.Date

/**
 * Requests the text-to-image resources, downloads them and renders the NLE images,
 * reporting the progress of each stage to [block].
 */
class NleImageListCoroutine(
    private val block: suspend (List<TextImageTaskInfo>, Boolean, Int) -> Unit,
    private val generator: Text2ImageGenerator,
    private val model: VideoPublishEditModel,
    private val keepText: Boolean
) {
    /**
     * Every path ends with exactly one terminal callback (FAIL or NLE_FINISH), after START and
     * possibly REQUEST_FINISH and RESOURCE_FINISH. The trace section opened here is closed in the
     * finally block, including on the early returns.
     */
    suspend fun run(scope: CoroutineScope) {
        TraceUtil.beginSection("Text2ImageGenerator@4a7d.generateNLEImageList\$2")
        try {
            block(emptyList(), false, GenerateProgress.START.progress)
            generator.editModel = model
            val text2ImageModel = model.creativeModel.text2ImageModel
            val text = text2ImageModel.text ?: ""
            generator.monitor.onGenerateStart(text, !keepText)

            // A true `keepText` starts a fresh request: the template, emoji, task and keyword
            // lists are emptied, and `cachedList` is cleared so the default list is reloaded
            // below.
            if (keepText) {
                // A new `textKey` is made only when the text differs from the last request's. It
                // is the current millis followed by `creationId`, so 123 and "c9" give "123c9".
                // Unchanged text keeps its old key.
                if (model.creativeModel.text2ImageModel.text != generator.lastText) {
                    model.creativeModel.text2ImageModel.textKey =
                        StringBuilder().append(System.currentTimeMillis()).append(model.creationId).toString()
                }
                model.creativeModel.text2ImageModel.templateList = arrayListOf()
                model.creativeModel.text2ImageModel.emojiList = arrayListOf()
                model.creativeModel.text2ImageModel.imageTaskList.clear()
                model.creativeModel.text2ImageModel.keyword = arrayListOf()
                // Index is 0 on an unsupported device, or for the anchor shoot way while the
                // anchor is not ready; otherwise it is 1.
                model.creativeModel.text2ImageModel.index =
                    if ((model.mShootWay == "text_to_image_anchor" && !ContentInfoUtils.isAnchorReady(model))
                        || !DeviceUtils.isSupported()
                    ) 0 else 1
                val text2 = model.creativeModel.text2ImageModel.text
                if (text2 != null) {
                    generator.lastText = text2
                }
                generator.cachedList = emptyList()
            }

            // Refills an empty cache with defaults, so `buildRequestList` is never given an empty
            // list.
            if (generator.cachedList.isEmpty()) {
                generator.cachedList = Text2ImageGenerator.defaultCachedList()
            }

            // A failed request does not return here. It is reported and replaced by an empty
            // response with code -1, which then takes the empty-info FAIL path below.
            var resp: Text2ImageApiResp
            try {
                generator.monitor.onRequestStart()
                resp = generator.api.getResourceList(
                    model.creativeModel.text2ImageModel.text?.trim() ?: "",
                    text2ImageModel.textKey ?: "",
                    JsonUtils.getGson().toJson(text2ImageModel.templateList),
                    JsonUtils.getGson().toJson(generator.buildRequestList(generator.cachedList)).replace("\"", ""),
                    // Insert ids are only sent on a fresh request
                    text2ImageModel.insertIds?.takeIf { keepText }
                        ?.let { JsonUtils.getGson().toJson(Collections.singletonList(it)) },
                    ResourceRequestSetting.isEnabled(),
                    ConfigGate.enabled.value && CommentIdUtils.isValid(text2ImageModel.fromCommentId),
                    ResourceCountSetting.getValue()
                )
            } catch (e: Exception) {
                generator.monitor.reportResult(false, e)
                resp = Text2ImageApiResp(-1, "", ArrayList(), ArrayList(), ArrayList(), false, false, 0)
            }

            // Quota is copied even from the fallback response, whose quota is 0.
            model.creativeModel.text2ImageModel.quota = resp.quota
            val infoList = resp.text2imageInfoList
            if (infoList.isNullOrEmpty()) {
                generator.monitor.reportResult(false, Text2ImageException(-1))
                // `hasMore` is nullable here, so only an explicit true is passed on.
                block(emptyList(), resp.hasMore == true, GenerateProgress.FAIL.progress)
                return
            }

            val showList = resp.text2imageShowList
            // When the server sends no show list, or the setting is off, one NLE show entry is
            // built per info from its template ids. The show list then matches the info list one
            // to one.
            if (showList.isNullOrEmpty() || !ShowListSetting.isEnabled()) {
                val list = arrayListOf<Text2ImageShowInfo>()
                resp.text2imageInfoList?.forEach { info: Text2ImageInfo ->
                    list.add(
                        Text2ImageShowInfo(
                            ShowInfoType.NLE.type,
                            null, null, null, info.templateIds,
                            null, null
                        )
                    )
                }
                resp.text2imageShowList = list
            }

            generator.monitor.onRequestSuccess()
            block(emptyList(), resp.hasMore ?: false, GenerateProgress.REQUEST_FINISH.progress)

            val currentShowList = resp.text2imageShowList
            // Each AI entry gets a workflow submitted with task metadata. The first element of the
            // result becomes `workflowTaskId`. It stays null when there is no workflow manager or
            // no result.
            currentShowList?.forEachIndexed { index, showInfo: Text2ImageShowInfo ->
                if (showInfo.type == ShowInfoType.AI.type) {
                    val creativeInfo = model.getCreativeInfo()
                    val aiTaskId = showInfo.aiTaskId ?: ""
                    val source = Source.TEXT_TO_IMAGE
                    val taskInfo = mutableMapOf<String, String>()
                    taskInfo["create_time"] = Date().time.toString()
                    taskInfo["text_content"] = (model.creativeModel.text2ImageModel.text?.trim() ?: "")
                    taskInfo["enter_from"] = model.enterFrom ?: ""
                    taskInfo["content_source"] = ContentInfoUtils.getContentSource(model)
                    taskInfo["shoot_way"] = model.mShootWay ?: ""
                    taskInfo["entrance"] = model.creativeModel.text2ImageModel.entrance
                    // `currentShowList[index]` is the same entry as `showInfo`.
                    taskInfo["template_id"] = currentShowList[index].templateId.toString()

                    val workflowInput = AIGCArchWorkflowInput(
                        null,
                        creativeInfo, null, source,
                        "text_to_image", "text_to_image",
                        aiTaskId, "", null, 1, null, null, taskInfo
                    )
                    val manager: AIGCArchWorkflowManager? = generator.workflowManager()
                    val submitResult = manager?.submitWorkflow(workflowInput)
                    showInfo.workflowTaskId = submitResult?.first as String?
                    UrlImageLoader.load(showInfo.placeholderUrl).prefetch()
                }
            }

            Logger6.log("t2i_dev", "start image")
            generator.monitor.onImageStart()
            model.creativeModel.text2ImageModel.keyword = resp.keywordsList
            // Waits for every download. A failed one throws out of `awaitAll` into the outer
            // catch, which reports FAIL with hasMore false.
            val resources = generator.loadResources(resp, scope).awaitAll()

            // Results are mixed: lists of effects, or strings where an empty string is logged as a
            // missing image. Any other type is ignored.
            for (item in resources) {
                if (item is List<*>) {
                    for (element in item) {
                        val effect = element as? Effect
                        Logger6.log("t2i_effect", element.toString())
                        // An effect with an unzip path may set the shared template path, or the
                        // emphasis path when its resource id matches the configured one. If
                        // several match, the last one wins. An element that is not an effect, or
                        // has no unzip path, is logged as a missing font.
                        if (effect != null && effect.unzipPath.isNotEmpty()) {
                            if (effect.panel == "photo_mode_text_image_template") {
                                generator.templatePath = effect.unzipPath
                            }
                            if (effect.panel == "photo_mode_text_image_emphasis"
                                && effect.resource_id == EmphasisSetting.resourceId.value
                            ) {
                                generator.emphasisPath = effect.unzipPath
                            }
                            continue
                        }
                        Logger6.log("t2i_dev", "no font")
                    }
                    continue
                }
                if (item is String && item.isEmpty()) {
                    Logger6.log("t2i_dev", "no image")
                }
            }

            resp.text2imageInfoList?.forEach { info: Text2ImageInfo ->
                info.noReturnLine = resp.needReturnLine != true
                // Takes the first downloaded effect whose resource id equals the info's font, or a
                // fresh placeholder when none matches.
                info.setFontEffect(
                    resources.filterIsInstance<List<*>>().flatten().filterIsInstance<Effect>()
                        .firstOrNull { it.resource_id == info.font } ?: emptyEffect()
                )
                info.setEmphasisEffect(
                    resources.filterIsInstance<List<*>>().flatten().filterIsInstance<Effect>()
                        .firstOrNull {
                            // Emphasis matching also requires the emphasis panel, so a font effect
                            // sharing the same id is not picked.
                            it.resource_id == info.emphasisId && it.panel == "photo_mode_text_image_emphasis"
                        } ?: emptyEffect()
                )
                info.templateEleConfig?.forEach { config: TemplateEleConfig ->
                    val topBodyEleConfig: TopBodyEleConfig? = config.topBodyEleConfig
                    if (topBodyEleConfig != null) {
                        // With no matching effect the path is set to null, overwriting any earlier
                        // value.
                        topBodyEleConfig.descFontPath =
                            resources.filterIsInstance<List<*>>().flatten().filterIsInstance<Effect>()
                                .firstOrNull { it.resource_id == topBodyEleConfig.descFontId }?.unzipPath
                    }
                    val topBodyEleConfig1: TopBodyEleConfig? = config.topBodyEleConfig
                    if (topBodyEleConfig1 != null) {
                        topBodyEleConfig1.userFontPath =
                            resources.filterIsInstance<List<*>>().flatten().filterIsInstance<Effect>()
                                .firstOrNull { it.resource_id == topBodyEleConfig1.userFontId }?.unzipPath
                    }
                }
            }

            // The filtered list replaces the response's list, so NLE generation and task building
            // see only valid infos.
            val validInfoList = resp.text2imageInfoList?.filter { generator.isValidInfo(it) }?.toMutableList()
            resp.text2imageInfoList = validInfoList
            if (validInfoList.isNullOrEmpty()) {
                // Nothing left to render locally: only the AI tasks are handed back
                val taskList = ArrayList<TextImageTaskInfo>()
                // With no valid infos, only AI entries become tasks. For each one a template id (0
                // when null) and an empty emoji are appended, so both lists grow with the task
                // list. They are skipped if those lists are null.
                currentShowList?.forEach { info: Text2ImageShowInfo ->
                    if (info.type == ShowInfoType.AI.type) {
                        taskList.add(
                            TextImageTaskInfo(
                                ShowInfoType.AI.type,
                                Date().time, null, null,
                                info.placeholderUrl, null, info.aiTaskId, info.workflowTaskId,
                                info.aiName, null, null, 1, null
                            )
                        )
                        model.creativeModel.text2ImageModel.templateList?.add(info.templateId ?: 0L)
                        model.creativeModel.text2ImageModel.emojiList?.add("")
                    }
                }
                model.creativeModel.text2ImageModel.imageTaskList.addAll(taskList)
                // At least one AI task counts as success, and both stages are marked done;
                // otherwise the pass fails.
                if (taskList.isNotEmpty()) {
                    generator.monitor.resourceFinishTime = System.currentTimeMillis()
                    generator.monitor.resourceState = 1
                    generator.monitor.nleFinishTime = System.currentTimeMillis()
                    generator.monitor.nleState = 1
                    generator.monitor.report()
                    block(taskList, resp.hasMore ?: false, GenerateProgress.NLE_FINISH.progress)
                    return
                }
                block(emptyList(), resp.hasMore ?: false, GenerateProgress.FAIL.progress)
                return
            }

            // A comment summary on the model is preferred. Otherwise the pending summary is
            // awaited. The result is null when neither exists.
            val summary: Text2ImageSummary? = model.creativeModel.text2ImageModel.commentSummary
                ?: generator.summaryDeferred?.await()

            generator.monitor.resourceFinishTime = System.currentTimeMillis()
            generator.monitor.resourceState = 1
            block(emptyList(), resp.hasMore ?: false, GenerateProgress.RESOURCE_FINISH.progress)

            Logger6.log("t2i_dev", "start nle")
            generator.monitor.onNleStart()
            // Failures in NLE generation are handled here so that the server's hasMore is still
            // reported, unlike the outer catch.
            try {
                generator.generateNle(resp.text2imageInfoList, summary)
                // Tasks are built from the filtered infos together with the show list, so AI
                // entries submitted above can be included.
                val taskList = generator.buildTaskList(resp.text2imageInfoList, currentShowList)
                generator.monitor.onNleSuccess()
                generator.monitor.nleFinishTime = System.currentTimeMillis()
                generator.monitor.nleState = 1
                generator.monitor.report()
                block(taskList, resp.hasMore ?: false, GenerateProgress.NLE_FINISH.progress)
            } catch (e: Exception) {
                Logger6.log("t2i_dev", e.toString())
                generator.monitor.reportResult(false, e)
                block(emptyList(), resp.hasMore ?: false, GenerateProgress.FAIL.progress)
            }
        } catch (e: Exception) {
            // This catch covers any exception not handled above, including failed downloads, and
            // always reports hasMore as false.
            generator.monitor.reportResult(false, e)
            block(emptyList(), false, GenerateProgress.FAIL.progress)
        } finally {
            TraceUtil.endSection("Text2ImageGenerator@4a7d.generateNLEImageList\$2")
        }
    }

    // Placeholder used when no downloaded effect matches the requested id
    private fun emptyEffect(): Effect = Effect(
        "", ArrayList(), null,
        "", "", "",
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null), 0, ArrayList(),
        null, ArrayList(), "", null,
        ArrayList(), null, 0, 0, -1, "", "",
        "", "", null, null, "", "", "", false,
        "", false, "", null, 0L, "", null, 0L,
        null, null, "", "", "", false, "", "",
        null, null, null, null, null, null,
        null, 0L, null, null, null, 0L, 0L,
        null, null, null, null, "", false,
        false
    )
}
