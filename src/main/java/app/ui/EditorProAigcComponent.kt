/*
 * Routes generation, quota checks, reports, quota lookups, cancellation and prompt suggestions to
 * a T2I or a T2V sub-component, chosen by media type or source. Both sub-components are built
 * lazily from the loader API and stay null if it is missing; in that case requests are skipped
 * silently. generateWithParam validates its parameters and derives preview size, request key,
 * input images and an entrance tag. It then submits through a sub-component wrapped by
 * AigcTaskCallback2, which checks cancelledTaskId. refresh keeps a small LRU cache of suggested
 * prompts, keyed by image list.
 */
package app.ui

import android.util.LruCache
import android.util.Size
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorProAigcComponent(
    override val diContainer: DiContainer,
    private val scope: LifecycleCoroutineScope
) : AigcGenerationApi, DiContainerOwner {
    private val cacheKeyBuilder = AigcCacheKeyBuilder()
    /**
     * AigcTaskCallback2 compares each result's asyncTaskId with this value, and a match drops the
     * result.
     */
    var cancelledTaskId: String? = null
    
    val editorContext: EditorContext by lazy { EditorContext(diContainer) }
    val editorProLoaderApi by diOrNull<EditorProLoaderApi>()
    val previewPanelApi by diOrNull<PreviewPanelApi>()
    /**
     * lazy caches its first value, including null. If the loader API is null on first read, this
     * stays null for the component's lifetime, and the same holds for t2vComponent.
     */
    val t2iComponent: AigcT2iComponent? by lazy { editorProLoaderApi?.let { AigcT2iComponent(it, scope) } }
    val t2vComponent: AigcT2vComponentFacade? by lazy { editorProLoaderApi?.let { AigcT2vComponentFacade(it, scope) } }

    override fun generate(
        generationType: AIGCGenerationParamType,
        subGenerateType: AIGCGenerationSubType?,
        callback: (GenerateResult) -> Unit
    ) {
        // Performs only a quota check. The T2I path passes no sub-type, and any other type returns
        // without invoking the callback.
        when (generationType) {
            AIGCGenerationParamType.T2I_TYPE -> {
                t2iComponent?.run {
                    checkQuotaLimit(editorContext, null, source = Source.EDITOR_PRO_AIGC_T2I, callback = callback)
                }
            }
            AIGCGenerationParamType.T2V_TYPE -> {
                t2vComponent?.run {
                    checkQuotaLimit(editorContext, subGenerateType, source = Source.EDITOR_PRO_AIGC_T2V, callback = { result ->
                        callback(result)
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Keyed by the image list's content and order, because List equality compares elements. Holds
     * at most 10 entries and evicts the least recently used one.
     */
    private val promptCache = LruCache<List<String>, List<PromptItem>>(10)
    /**
     * Read from AigcConfig once and then fixed. AigcTaskCallback2 consults it when deciding
     * whether to forward a result.
     */
    val asyncEnabled: Boolean by lazy {
        AigcConfig.isAsyncEnabled()
    }

    override fun generateWithParam(
        param: AIGCGenerationParam,
        cacheEnabled: Boolean,
        callback: AigcGenerationCallback
    ) {
        // T2V needs a non-zero duration and an aspect ratio but may have an empty prompt. T2I
        // needs a prompt and an aspect ratio, and any other type is invalid.
        val inputValid = when (param.mediaType) {
            AIGCGenerationParamType.T2V_TYPE -> {
                param.duration != 0 && param.aspectRatio.isNotEmpty()
            }
            AIGCGenerationParamType.T2I_TYPE -> {
                param.promptDescription.isNotEmpty() && param.aspectRatio.isNotEmpty()
            }
            else -> {
                false
            }
        }
        if (!inputValid) {
            val errorSource = when (param.mediaType) {
                AIGCGenerationParamType.T2V_TYPE -> Source.EDITOR_PRO_AIGC_T2V
                AIGCGenerationParamType.T2I_TYPE -> Source.EDITOR_PRO_AIGC_T2I
                else -> null
            }
            // Fails synchronously with code -1. The source is null for types other than T2V and
            // T2I.
            callback.onGenerateFailed(GenerateResultError(-1, "", 0, "AIGC Input error"), errorSource, null, "")
            return
        }

        // Wraps the caller's callback so that cancellation filtering and task-id clearing happen
        // before the callback is reached.
        val inputCallback = AigcTaskCallback2(this@EditorProAigcComponent, param, callback)

        val panelApi = previewPanelApi
        val source = panelApi?.sizeSource()
        // Uses the preview panel's size when the panel, its size source and the Size value all
        // exist. Otherwise both width and height fall back to the screen size.
        val previewSize = if (panelApi != null && source != null) {
            source.getValue() as Size?
        } else {
            null
        }
        val widthPx = previewSize?.width ?: ScreenUtils.getScreenWidth()
        val width = widthPx.toFloat()
        val height = (previewSize?.height ?: ScreenUtils.getScreenHeight()).toFloat()
        var coverUri = ""
        if (param.mediaType == AIGCGenerationParamType.T2V_TYPE) {
            val imagePath = param.imagePath
            val imagePathList = param.imagePathList
            // For example, two paths in imagePathList pick ReqKeyDefault, a single imagePath picks
            // the image key, and neither picks the text key. A non-blank generateReqKey overrides
            // all three.
            var reqKey = when {
                imagePathList.isNotEmpty() -> T2vReqKeyEnum.ReqKeyDefault.key
                imagePath.isNotEmpty() -> T2vReqKeyEnum.T2vImageReqKey.key
                else -> T2vReqKeyEnum.T2vTextReqKey.key
            }
            // 透传reqKey时优先透传
            if (param.generateReqKey.isNotBlank()) {
                reqKey = param.generateReqKey
            }
            // Only the single imagePath becomes the cover; with only imagePathList set, coverUri
            // stays empty.
            if (imagePath.isNotEmpty()) {
                val normalizedPath = UriUtils.normalizePath(imagePath)
                coverUri = normalizedPath.toString()
            }
            // The list takes precedence over the single path, and a blank single path yields no
            // input images.
            val images = imagePathList.takeIf { it.isNotEmpty() }
                ?: imagePath.takeIf { it.isNotBlank() }?.let { listOf(it) }
                ?: emptyList()
            // AI_TRANSITION takes precedence over the image-based tags even when images are
            // present.
            val entrance = if (param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                "ai_transition"
            } else if (imagePathList.isNotEmpty()) {
                "fl2video"
            } else if (imagePath.isNotEmpty()) {
                "image2video"
            } else {
                "text2video"
            }
            val editorPanelHandler = this.t2vComponent
            // With no T2V component, nothing is submitted and the callback never fires.
            if (editorPanelHandler != null) {
                val editorPage = this.editorContext
                val subGenerateType = param.subGenerateType
                // An APPLY request with a fresh slot and an empty prompt model of type NONE; the
                // T2I branch builds the same request.
                val dummySlot = I2VRequest(
                    SlotOperation.APPLY,
                    NLETrackSlot(),
                    PromptModel("", "", PromptType.NONE, "", "", "", false),
                    false
                )
                val ratio = param.aspectRatio
                // Integer division by 1000, so 5500 becomes 5. The T2I branch passes duration
                // unchanged.
                val duration = param.duration / 1000
                // The task input carries the style's defaultPrompt, the tag "ep_aigc_t2v" and the
                // entrance tag. Each image is wrapped as an AIGCInputItem with the constant 2, the
                // whole param is mapped by AIGCParamMapper, and pageId reuses imagePath.
                editorPanelHandler.submitT2v(
                    editorProxy = editorPage,
                    generationSubType = subGenerateType,
                    previewWidth = width,
                    previewHeight = height,
                    coverUri = coverUri,
                    i2vRequest = dummySlot,
                    callback = inputCallback,
                    parentTaskInput = CommonParentTaskInput(
                        reqKey,
                        images.map { url ->
                            AIGCInputItem(url, 2, null)
                        },
                        "",
                        param.promptDescription,
                        0,
                        duration,
                        ratio,
                        param.stylePrompt.defaultPrompt,
                        "ep_aigc_t2v",
                        entrance,
                        "",
                        "",
                        "",
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        AIGCParamMapper.toParamMap(param),
                        true,
                        0,
                        null,
                        null
                    ),
                    pageId = param.imagePath,
                    cacheEnable = cacheEnabled
                )
            }
        } else if (param.mediaType == AIGCGenerationParamType.T2I_TYPE) {
            // Same precedence as T2V: the list wins, otherwise a non-blank imagePath alone,
            // otherwise no images.
            val imagePathList = if (param.imagePathList.isNotEmpty()) {
                param.imagePathList
            } else {
                param.imagePath.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
            }

            // Only the single imagePath selects the image key, even when imagePathList is set. A
            // non-blank generateReqKey overrides it.
            var reqKey = if (param.imagePath.isNotEmpty()) {
                T2iReqKeyEnum.T2iImageReqKey.key
            } else {
                T2iReqKeyEnum.T2iTextReqKey.key
            }

            if (param.generateReqKey.isNotBlank()) {
                reqKey = param.generateReqKey
            }

            if (param.imagePath.isNotEmpty()) {
                val normalizedPath = UriUtils.normalizePath(param.imagePath)
                coverUri = normalizedPath.toString()
            }

            val entrance = if (param.imagePath.isNotEmpty()) "image2image" else "text2image"
            // Image-to-image uses the style's i2iPrompt, and text-to-image uses its defaultPrompt.
            val prompt = if (param.imagePath.isNotEmpty()) {
                param.stylePrompt.i2iPrompt
            } else {
                param.stylePrompt.defaultPrompt
            }
            val t2iComponent = this.t2iComponent
            if (t2iComponent != null) {
                val editorPage = this.editorContext
                val dummySlot = I2VRequest(
                    SlotOperation.APPLY,
                    NLETrackSlot(),
                    PromptModel("", "", PromptType.NONE, "", "", "", false),
                    false
                )
                // Unlike T2V, duration is passed without division, and the tag is "ep_aigc_t2i".
                val commonParentTaskInput = CommonParentTaskInput(
                    reqKey,
                    imagePathList.map { url ->
                        AIGCInputItem(url, 2, null)
                    },
                    "",
                    param.promptDescription,
                    0,
                    param.duration,
                    param.aspectRatio,
                    prompt,
                    "ep_aigc_t2i",
                    entrance,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    "",
                    AIGCParamMapper.toParamMap(param),
                    true,
                    0,
                    null,
                    null
                )
                val pageId = param.imagePath
                // The request is only sent while the component is bound to its host
                if (t2iComponent.host != null) {
                    // Assigned before the launch, so the wrapper is installed before requestT2i
                    // starts. It replaces any callback left from an earlier request.
                    t2iComponent.callback = inputCallback
                    // Runs in the sub-component's own coroutine scope rather than this class's
                    // lifecycle scope.
                    t2iComponent.coroutineScope.launch {
                        t2iComponent.requestT2i(
                            editorPage,
                            cacheEnabled,
                            commonParentTaskInput,
                            pageId,
                            coverUri,
                            width,
                            height
                        )
                    }
                }
            }
        }
    }

    override fun submitReport(
        type: AIGCGenerationParamType,
        model: ReportModel,
        callback: (Boolean) -> Unit
    ) {
        // Each report runs in a new IO scope that is not tied to the lifecycle scope, so lifecycle
        // cancellation does not stop it. Other types never call back.
        when (type) {
            AIGCGenerationParamType.T2I_TYPE -> {
                t2iComponent?.run {
                    CoroutineScope(Dispatchers.IO).launch {
                        submitReport(model, callback)
                    }
                }
            }
            AIGCGenerationParamType.T2V_TYPE -> {
                t2vComponent?.run {
                    CoroutineScope(Dispatchers.IO).launch {
                        submitReport(model, callback)
                    }
                }
            }
            else -> {}
        }
    }

    override fun fetchModelQuota(
        source: AigcSource,
        models: List<String>,
        scene: String,
        position: String,
        callback: (List<ModelQuota>) -> Unit
    ) {
        // Image and video sources go to T2I and T2V respectively. Any other source, or a missing
        // component, leaves the callback uncalled.
        when (source) {
            AigcSource.IMAGE -> {
                t2iComponent?.run {
                    fetchModelQuota(
                        source,
                        models,
                        scene,
                        position
                    ) { quotas ->
                        callback(quotas)
                    }
                }
            }
            AigcSource.VIDEO -> {
                t2vComponent?.run {
                    fetchModelQuota(source, models, scene, position) { quotas ->
                        callback(quotas)
                    }
                }
            }
            else -> {}
        }
    }

    override fun cancel(type: AIGCGenerationParamType) {
        when (type) {
            AIGCGenerationParamType.T2I_TYPE -> {
                t2iComponent?.run {
                    // Acts only when a task is running. It asks the task manager to cancel the
                    // task and records the id in cancelledTaskId so a late result can be dropped.
                    // It then clears taskId, so a second cancel does nothing.
                    taskId?.let { id ->
                        ToolsLog.logAt(alog = AIGCLogger, instance = "EditorProAIGCComponent", msg = "cancel sync t2i task: $id")
                        asyncTaskManager?.cancelTask(id)
                        cancelledTaskId = id
                        taskId = null
                    }
                }
            }
            AIGCGenerationParamType.T2V_TYPE -> {
                t2vComponent?.run {
                    taskId?.let { id ->
                        ToolsLog.logAt(alog = AIGCLogger, instance = "EditorProAIGCComponent", msg = "cancel sync t2v task: $id")
                        asyncTaskManager?.cancelTask(id)
                        cancelledTaskId = id
                        taskId = null
                    }
                }
            }
            else -> {}
        }
    }

    override fun refresh(
        images: List<String>,
        callback: (List<PromptItem>) -> Unit
    ) {
        // The start time lets both the cache-hit path and the fetch path report elapsed time.
        val startTime = System.currentTimeMillis()
        // A hit answers synchronously on the caller's thread and skips suggestPromptsWithImage.
        promptCache.get(images)?.let { list ->
            val elapsedTime = System.currentTimeMillis() - startTime
            AigcEventReporter.reportCacheHit(true, null, "", elapsedTime, 0L)
            callback(list)
            return
        }
        // With no T2V component, a cache miss never calls back.
        t2vComponent?.apply { 
            CoroutineScope(Dispatchers.IO).launch {
                // Only successful results are cached and reported. On failure the callback still
                // receives the result, and because nothing is cached, the next call retries.
                suggestPromptsWithImage(images) { isSuccess, result ->
                    if (isSuccess) {
                        promptCache.put(images, result)
                        val costMs = System.currentTimeMillis() - startTime
                        AigcEventReporter.reportCacheHit(false, null, "", costMs, 0L)
                    }
                    callback(result)
                }
            }
        }
    }
}
