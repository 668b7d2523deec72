/*
 * Drives the AI creation settings panel, whose state holds the mode (text-to-image or
 * text-to-video), the model list, the selected model, the prompt, the style, the aspect ratio and
 * the duration. Sibling panel APIs from the DI container feed that state through observers.
 * onCreate loads the default models, subscribes to model, style, text, rewrite, preview and image
 * events, restores the last inputs and prefetches quotas. refreshTaskOptions rebuilds the
 * aspect-ratio and duration options from the selected model's task configs whenever the model,
 * mode or images change. A generate click builds an AIGCGenerationParam, logs the click, checks
 * authorization and optional face detection, then passes the param to the generator; success and
 * failure handlers log the result and reset the button and quota display.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ObservableStateHolder
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter that is also its own AigcDialogView. page supplies the context, activity, parent scene
 * and close(); diContainer supplies every sibling API injected below.
 */
class EPAICreateConfigurationComponent(
    val page: AigcGenerationPage,
    override val diContainer: DiContainer
) : EditPresenterBase<AigcDialogView, SceneSelectorPanel, AiCreateConfigurationState, EpaiCreateConfigActions>(page, diContainer), AigcDialogView {
    /**
     * Ratio for bindPanelParams to apply next. When non-blank it overrides the restored per-mode
     * ratio, and bindPanelParams resets it to null after use.
     */
    var pendingAspectRatio: String? = null
    /**
     * Param built by the latest generate() call. startGeneration does nothing while it is null,
     * and the click, result and show logs read its req key, rewrite type, aspect ratio and quotas.
     */
    var generationParam: AIGCGenerationParam? = null
    /**
     * Set on the first requestResourceLoad call, so the style resource request that applies
     * pendingEffectId is queued at most once for this component.
     */
    var resourcesRequested = false
    /**
     * Loaded style resources. Null means not loaded yet. An empty list means loading finished with
     * nothing, because the platform was disabled, the loader was missing or the loader returned
     * null.
     */
    var effectResources: List<ResourceItem>? = null
    /**
     * True while a load is in flight, so later whenResourcesReady calls only queue their callback
     * and do not start a second load.
     */
    var resourcesLoading = false
    /**
     * Mode seen by the previous refreshTaskOptions call. Together with lastHasImages it detects
     * image mode gaining its first image.
     */
    var lastMode: AIGCResultType2? = null
    /**
     * Null unless the previous refresh ran in image mode; otherwise it records whether images were
     * selected at that time.
     */
    var lastHasImages: Boolean? = null
    /**
     * Style effect id waiting for resources. The callback queued by requestResourceLoad reads this
     * field when the resources arrive, not when the callback is queued.
     */
    var pendingEffectId: String? = null
    /**
     * Timeout coroutine for the current resource load. It is cancelled when loading finishes or
     * the component is destroyed.
     */
    var resourceLoadJob: Job? = null
    val modelSelectionApi: EPAICreateModelSelectApiComponent by DiInjection.inject(diContainer, EPAICreateModelSelectApiComponent::class.java, null)
    val styleSelectionApi: EPAICreateStyleSelectApiComponent by DiInjection.inject(diContainer, EPAICreateStyleSelectApiComponent::class.java, null)
    val editTextApi: EPAICreateEditTextApiComponent by DiInjection.inject(diContainer, EPAICreateEditTextApiComponent::class.java, null)
    val promptRewriteSelectionApi: EPAICreatePromptRephraserApiComponent by DiInjection.inject(diContainer, EPAICreatePromptRephraserApiComponent::class.java, null)
    /**
     * Nullable injection; onTaskSucceeded, onTaskFailed and generateWith skip their logic-API
     * steps when it is absent.
     */
    val editorProAIGCLogicApi: EditorProAIGCLogicApi? by DiInjection.inject(diContainer, EditorProAIGCLogicApi::class.java, null)
    private val editorProAIGCResultsPanelApi: EditorProAIGCResultsPanelApi? by DiInjection.inject(diContainer, EditorProAIGCResultsPanelApi::class.java, null)
    /**
     * Resolves the same component type as promptRewriteSelectionApi; this reference feeds
     * rewrite-option events into state.
     */
    val promptRephraserApi: EPAICreatePromptRephraserApiComponent by DiInjection.inject(diContainer, EPAICreatePromptRephraserApiComponent::class.java, null)
    val previewApi: EPAICreatePreviewApiComponent by DiInjection.inject(diContainer, EPAICreatePreviewApiComponent::class.java, null)
    val topBarApi: EPAICreateTopBarApiComponent by DiInjection.inject(diContainer, EPAICreateTopBarApiComponent::class.java, null)
    val panelContext: EPAICreatePanelContext by DiInjection.inject(diContainer, EPAICreatePanelContext::class.java, null)
    /**
     * When true, restoreLastInputs also puts the previous session's images into the
     * selected-images holder.
     */
    var restoreLastImages = true
    var loadedResourceIds: List<String> = emptyList()
    /**
     * Callbacks waiting for the style resources. finishLoading drains them in insertion order, and
     * onDestroy drops them.
     */
    val pendingResourceCallbacks: MutableList<(List<ResourceItem>) -> Unit> = ArrayList()
    /**
     * Created on first use, so the generator is bound to lifecycleScope only when generation,
     * cancel or a quota fetch first needs it.
     */
    val generator: AigcGenerationApi by lazy { createGenerator() }
    /**
     * Authorization read once, on first access, and not refreshed afterwards.
     * generateAndShowLoading uses it to decide whether to show the loading state.
     */
    private val busyLazy: Boolean by lazy { AigcPreferences.isAuthorized() }
    /**
     * Starts from the stored authorization and becomes true when the user accepts the dialog. It
     * is copied into state by syncAuthorizationState and sent with click logs.
     */
    var authorized: Boolean = AigcPreferences.isAuthorized()
    /**
     * Holds the selected image paths. Through getSelectedImages, observers rerun
     * refreshTaskOptions and updateHint on every change.
     */
    private val selectedImagesHolder: ObservableStateHolder<List<String>> = ObservableStateHolder(emptyList())
    /**
     * Optional dependency; getEditModel returns null when it is absent, and every log method then
     * returns early.
     */
    private val editorProLoaderApi: EditorProLoaderApi? by DiInjection.injectOptional(diContainer, EditorProLoaderApi::class.java, null)
    private val contentFactory: () -> SceneSelectorPanel = { SceneSelectorPanel() }
    private val stateFactory: () -> AiCreateConfigurationState = { AiCreateConfigurationState() }
    private val argsFactory: () -> EpaiCreateConfigActions = { EpaiCreateConfigActions() }

    /**
     * Any preview event recomputes the task options; the event value itself is ignored.
     */
    private fun observePreviewStatus() {
        previewApi.previewEvents().observe(this) { refreshTaskOptions() }
    }

    /**
     * Setting the flag before queuing matters. If resources load empty, applyStyleEffect calls
     * back into requestResourceLoad, and the flag stops that call from queuing another load.
     */
    private fun requestResourceLoad() {
        if (resourcesRequested) {
            return
        }
        resourcesRequested = true
        whenResourcesReady { applyStyleEffect(pendingEffectId) }
    }

    /**
     * State is updated before the other calls because refreshTaskOptions reads selectedModel from
     * state. updateQuota takes the model directly and looks up its quota in state.models.
     */
    private fun observeModelSelection() {
        modelSelectionApi.selectedModelEvents().observe(this) { model ->
            setState { copy(selectedModel = model) }
            updateQuota(model)
            refreshTaskOptions()
        }
    }

    private fun observeEditTextState() {
        editTextApi.textEvents().observe(this) { text ->
            setState { copy(prompt = text) }
        }
    }

    private fun observeRephraseState() {
        promptRephraserApi.rewriteOptionEvents().observe(this) { option ->
            setState { copy(rewriteOption = option) }
        }
    }

    /**
     * Null when there is no editor session; callers then skip slot resolution and slot marking.
     */
    private fun getNleModel(): NLEModel? {
        return getEditorSession()?.let { EditorSessions.nleModel(it) }
    }

    /**
     * Two paths. A first generation resolves the target slot and calls the generator directly.
     * When editingResult is set, regeneration goes through the results panel, which calls back
     * into generateWith.
     */
    private fun startGeneration() {
        // params is a local copy; copy() calls below never change the stored generationParam.
        var params = generationParam ?: return
        if (!getState().editingResult) {
            val nleModel = getNleModel()
            // Uuid of the source slot in the NLE model; an absent sourceSlotId is passed as an
            // empty string.
            val effectId = nleModel?.let { model ->
                SlotUuidResolver.resolveUuid(model, getState().sourceSlotId ?: "")
            }
            // Replace mode clears effectId and points segmentId at the target slot; an absent
            // target becomes an empty string.
            if (getState().replaceMode) {
                params = params.copy(effectId = "")
                params = params.copy(
                    segmentId = getState().targetSlotId ?: ""
                )
            } else {
                // Otherwise segmentId is overwritten only when a uuid was resolved; if not, the
                // segment id already in params is kept.
                if (StringParser.isNotEmpty(effectId)) {
                    params = params.copy(segmentId = effectId!!)
                }
            }
            // True only when not replacing, no source uuid was resolved and addToTimeline is set.
            // Example: replaceMode false, effectId empty, addToTimeline true gives true; any one
            // of those conditions flipped gives false.
            val isLoading =
                if (getState().replaceMode || StringParser.isNotEmpty(effectId) || !getState().addToTimeline) {
                    false
                } else {
                    true
                }
            generator.generate(params, false,
                TemplateGenerateCallbackWithFlag(this@EPAICreateConfigurationComponent,
                    params,
                    isLoading))
            return
        }
        // Captured now so the callback regenerates with this param even if generationParam changes
        // before the results panel calls back.
        val request = params
        editorProAIGCResultsPanelApi?.regenerate(null) {
            generateWith(request)
        }
    }

    /**
     * Called once from onCreate; a later change to the authorized field reaches state only if this
     * runs again.
     */
    private fun syncAuthorizationState() {
        setState { copy(authorized = this@EPAICreateConfigurationComponent.authorized) }
    }

    private fun observeStyleList() {
        styleSelectionApi.styleEvents().observe(this) { style ->
            setState { copy(stylePrompt = style) }
        }
    }

    private fun syncResultsPrompt() {
        // No results panel means nothing to sync; a null entrance is sent as an empty string.
        val resultsPanelApi = editorProAIGCResultsPanelApi ?: return
        resultsPanelApi.setEntrance(panelContext.entrance?.name ?: "")
    }

    /**
     * In the merged list, video models come first and image models follow. isFromTemplate is false
     * when there is no edit model.
     */
    private fun loadDefaultModels() {
        val editModel = getEditModel()
        val isFromTemplate = editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
        val imageModels = DefaultModels.imageModels(isFromTemplate)
        val merged = DefaultModels.videoModels(isFromTemplate) + imageModels
        setState {
            copy(models = merged)
        }
    }

    /**
     * Edit and restore contexts both count as edit mode.
     */
    private fun syncPanelSource() {
        setState { copy(isEditMode = panelContext.isEditMode || panelContext.isRestoreMode) }
    }

    private fun observeSelectedImages() {
        // Every change of the selected images rebuilds the options and the hint.
        getSelectedImages().observe(this) {
            refreshTaskOptions()
            updateHint()
        }
    }

    /**
     * Logs the generate click. Shared fields are computed first, then a mode-specific logger runs;
     * modes other than image and video log nothing.
     */
    private fun reportGenerateClick() {
        // inputImages is cast to a list; an absent value counts as zero images.
        val imageCount = (getState().inputImages?.value as List<*>?)?.size ?: 0
        // Without an edit model nothing is logged; entrance and other fields are never computed.
        val editModel = getEditModel() ?: return
        val entrance = panelContext.entrance.toString()
        val isEditMode = panelContext.isEditMode || panelContext.isRestoreMode
        // Blocked when the button is DISABLED, LOADING or NOQUOTA; the button state is read once
        // for each comparison.
        val generateBlocked = !(editTextApi.generateButtonState() != GenerateButtonState.DISABLED &&
            editTextApi.generateButtonState() != GenerateButtonState.LOADING &&
            editTextApi.generateButtonState() != GenerateButtonState.NOQUOTA)
        val promptSource = if (getState().promptType == AigcPromptType.BY_USER) "modify" else "default"
        val generateReqKey = generationParam?.generateReqKey ?: ""
        val modelLevel = if (getState().selectedModel?.isFast == true) "fast" else "high_quality"
        val rewriteMode = if (generationParam?.rewriteType == PromptRewriteType.CREATIVE.id) "creative" else "precise"
        val aspectRatio = generationParam?.aspectRatio ?: ""
        val buttonStatus = if (generateBlocked) "disable" else "enable"
        if (getState().mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) {
            var hasInputImage = false
            var imageSource: String? = null
            val images = getState().inputImages?.value as List<*>?
            if (images != null && images.isNotEmpty() && images.any { (it as String).isNotEmpty() }) {
                hasInputImage = true
                imageSource = getState().imageSource ?: ""
            }
            val rawStyleId = getState().styleId
            // A null or empty style id is reported as "1", the same default buildGenerationParam
            // uses.
            val styleId = if (rawStyleId.isNullOrEmpty()) "1" else rawStyleId
            AiCreateEntranceHelper.logImageGenerateClick(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                authorized,
                aspectRatio,
                getState().prompt ?: "",
                styleId,
                getState().styleName ?: "",
                getState().imageOptionIndex ?: 0,
                buttonStatus,
                hasInputImage,
                imageSource,
                imageCount,
                generateReqKey,
                modelLevel
            )
        } else if (getState().mode == AIGCResultType2.TEXT_TO_VIDEO_CREATION) {
            // Integer division truncates, so 4500 ms is reported as 4 seconds; an absent duration
            // gives 0.
            val durationSeconds = (getState().durationMs ?: 0) / 1000
            // Formatted with the seconds count; empty when the page has no scene context.
            val durationText = page.sceneContext?.getString(R.string.nh4, durationSeconds.toString()) ?: ""
            AiCreateEntranceHelper.logVideoGenerateClick(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                authorized,
                aspectRatio,
                getState().prompt ?: "",
                durationText,
                getState().videoOptionIndex ?: 0,
                buttonStatus,
                if (getSelectedImages().current().isNotEmpty()) 1 else 0,
                getState().imageSource ?: "",
                if (getState().imageFromAlbum == true) 1 else 0,
                imageCount,
                promptSource,
                generateReqKey,
                modelLevel,
                rewriteMode
            )
        }
    }

    /**
     * Builds the request from current state. The image path returns early and the video path
     * follows. Quotas come from the entry in state.models whose id matches the selected model, or
     * -1 when there is no match.
     */
    private fun buildGenerationParam(): AIGCGenerationParam {
        val totalQuotaModel = getState().models.firstOrNull { it.id == getState().selectedModel?.id }
        val totalQuota = totalQuotaModel?.totalQuota ?: -1
        // Same lookup as totalQuotaModel, so both quotas come from one model entry.
        val remainQuotaModel = getState().models.firstOrNull { it.id == getState().selectedModel?.id }
        val remainQuota = remainQuotaModel?.remainQuota ?: -1
        // Stays empty unless a rewrite option with a type is selected.
        var rewriteTypeId = ""
        if (getState().mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) {
            val images = getSelectedImages().current()
            // Example: ["a"] gives no extra images and first image "a"; ["a","b"] gives both as
            // extra images and "a" as first image, so the first path also appears in the list.
            val extraImages = if (images.size > 1) images else emptyList()
            val firstImage: String = if (images.isNotEmpty()) ListProtector.get(images, 0) else ""
            val taskConfigs = getState().selectedModel?.imageTaskConfigs
            // The task type picks the matching taskReqKey from the model's image configs; no match
            // gives an empty key.
            val taskType = if (images.isNotEmpty()) "image2image" else "text2image"
            val taskReqKey = taskConfigs?.firstOrNull { it.taskType == taskType }?.taskReqKey ?: ""
            val imageSource = getState().imageSource ?: ""
            val imageFromAlbum = getState().imageFromAlbum ?: false
            val prompt = getState().prompt ?: ""
            val stylePrompt = getState().stylePrompt ?: StylePrompt("", "")
            val styleId = getState().styleId ?: "1"
            val styleName = getState().styleName ?: ""
            val styleIndex = getState().styleIndex ?: 0
            val promptType = getState().promptType.value
            val aspectRatio = getState().aspectRatio ?: ""
            val sourceSlotId = getState().sourceSlotId ?: ""
            val rewriteType = getState().rewriteOption?.type?.id
            if (rewriteType != null) {
                rewriteTypeId = rewriteType
            }
            val modelName = if (getState().selectedModel?.isFast == true) ModelQuality.FAST.modelName else ModelQuality.HIGH_QUALITY.modelName
            // The image request always carries durationMs 3000 and autoApply true, whatever the
            // state holds.
            return AIGCGenerationParam(
                taskReqKey = taskReqKey,
                mediaType = AIGCGenerationParamType.T2I_TYPE,
                imagePath = firstImage,
                imageSource = imageSource,
                imageFromAlbum = imageFromAlbum,
                prompt = prompt,
                stylePrompt = stylePrompt,
                styleId = styleId,
                styleName = styleName,
                styleIndex = styleIndex,
                durationMs = 3000,
                aspectRatio = aspectRatio,
                effectId = sourceSlotId,
                fromEditorPro = true,
                imageList = extraImages,
                promptType = promptType,
                autoApply = true,
                rewriteType = rewriteTypeId,
                modelName = modelName,
                totalQuota = totalQuota,
                remainQuota = remainQuota
            )
        }
        val images = getSelectedImages().current()
        val extraImages = if (images.size > 1) images else emptyList()
        val firstImage: String = if (images.isNotEmpty()) ListProtector.get(images, 0) else ""
        val taskConfigs = getState().selectedModel?.videoTaskConfigs
        // A blank single path counts as no image. Example: [] gives text2video, ["a"] gives
        // image2video, ["a","b"] gives fl2video.
        val textOnly = extraImages.isEmpty() && firstImage.isBlank()
        val singleImage = extraImages.isEmpty() && !firstImage.isBlank()
        val taskType = if (textOnly) "text2video" else if (singleImage) "image2video" else "fl2video"
        val taskReqKey = taskConfigs?.firstOrNull { it.taskType == taskType }?.taskReqKey ?: ""
        val editModel = getEditModel()
        // False when any link in the chain is null.
        val fromAiPlayground =
            editModel?.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel?.fromAiPlayground == true
        val imageSource = getState().imageSource ?: ""
        val imageFromAlbum = getState().imageFromAlbum ?: false
        val prompt = getState().prompt ?: ""
        val durationMs = getState().durationMs ?: 0
        val aspectRatio = getState().aspectRatio ?: ""
        val sourceSlotId = getState().sourceSlotId ?: ""
        val promptType = getState().promptType.value
        val rewriteType = getState().rewriteOption?.type?.id
        if (rewriteType != null) {
            rewriteTypeId = rewriteType
        }
        val modelName = if (getState().selectedModel?.isFast == true) ModelQuality.FAST.modelName else ModelQuality.HIGH_QUALITY.modelName
        return AIGCGenerationParam(
            taskReqKey = taskReqKey,
            mediaType = AIGCGenerationParamType.T2V_TYPE,
            imagePath = firstImage,
            imageSource = imageSource,
            imageFromAlbum = imageFromAlbum,
            prompt = prompt,
            durationMs = durationMs,
            aspectRatio = aspectRatio,
            effectId = sourceSlotId,
            fromEditorPro = true,
            imageList = extraImages,
            promptType = promptType,
            fromAiPlayground = fromAiPlayground,
            aiPlaygroundTask = fromAiPlayground,
            autoApply = true,
            rewriteType = rewriteTypeId,
            modelName = modelName,
            totalQuota = totalQuota,
            remainQuota = remainQuota
        )
    }

    /**
     * Offline: shows an error dialog if an activity exists, stops the quota spinner and fetches
     * nothing.
     */
    private fun prefetchQuotas() {
        if (!isNetworkAvailable(page.sceneContext)) {
            val error = GenerateResultError(code = -47364)
            val activity = page.mActivity
            if (activity != null) {
                AigcDialogs.showError(activity, error)
            }
            editTextApi.setQuotaLoading(false)
            return
        }
        val models = getState().models
        // With no models there is nothing to prefetch; loadDefaultModels runs earlier in onCreate
        // to fill this list.
        if (models.isEmpty()) {
            return
        }
        // The id lists serve only as emptiness checks in preFetchImages and preFetchVideos; each
        // fetch itself gathers its own ids.
        val imageModelIds = models.asSequence()
            .filter { !it.isVideo }
            .filter { it.imageTaskConfigs != null }
            .map { it.id }
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
        val videoModelIds = models.asSequence()
            .filter { it.isVideo }
            .filter { it.videoTaskConfigs != null }
            .map { it.id }
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
        // Defaults to the first model of each kind; replaced by the selected model when that model
        // matches the current mode's kind.
        var imageModel = models.firstOrNull { !it.isVideo }
        var videoModel = models.firstOrNull { it.isVideo }
        val selected = getState().selectedModel
        val mode = getState().mode
        if (mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION && selected != null && !selected.isVideo) {
            imageModel = selected
        }
        if (mode == AIGCResultType2.TEXT_TO_VIDEO_CREATION && selected != null && selected.isVideo) {
            videoModel = selected
        }
        // The quota of the current mode is fetched first
        when (mode) {
            AIGCResultType2.TEXT_TO_VIDEO_CREATION -> {
                preFetchVideos(videoModelIds, videoModel, mode, this)
                preFetchImages(imageModelIds, imageModel, mode, this)
            }
            AIGCResultType2.TEXT_TO_IMAGE_CREATION -> {
                preFetchImages(imageModelIds, imageModel, mode, this)
                preFetchVideos(videoModelIds, videoModel, mode, this)
            }
            else -> {
                preFetchVideos(videoModelIds, videoModel, mode, this)
                preFetchImages(imageModelIds, imageModel, mode, this)
            }
        }
    }

    override fun getArgsFactory(): () -> EpaiCreateConfigActions = argsFactory

    /**
     * Starts generation, then sets the button to LOADING only when busyLazy was false at its first
     * read.
     */
    fun generateAndShowLoading() {
        startGeneration()
        if (!busyLazy) {
            editTextApi.setGenerateButtonState(GenerateButtonState.LOADING)
        }
    }

    override fun getSelectedModel(): AigcModelItem? = getState().selectedModel

    /**
     * Acts only when the current task succeeded and has a result; it logs the result show, then
     * closes the page.
     */
    fun onTaskSucceeded() {
        val logicApi = editorProAIGCLogicApi ?: return
        val taskState = logicApi.taskState() ?: return
        val task = taskState.current()
        if (task != null && task.isSuccess && task.result != null) {
            reportResultShow(task)
            page.close()
        }
    }

    override fun getModels(): List<AigcModelItem> = getState().models

    fun openModelSelector() {
        modelSelectionApi.showSelector(true)
    }

    fun openPromptRewriteSelector() {
        promptRewriteSelectionApi.showSelector(true)
    }

    /**
     * Null when no style prompt is set. toString on a null id or name yields the text "null".
     */
    override fun getCurrentStyle(): EditorProAigcCreateStyle? {
        val prompt = getState().stylePrompt ?: return null
        return EditorProAigcCreateStyle(
            prompt,
            getState().styleId.toString(),
            getState().styleName.toString(),
            getState().styleIndex
        )
    }

    /**
     * The param is built before logging so the click log sees the new req key and ratio. Denial
     * re-enables the generate button.
     */
    override fun generate() {
        generationParam = buildGenerationParam()
        reportGenerateClick()
        checkAuthorization(
            { checkAndGenerate() },
            { editTextApi.setGenerateButtonState(GenerateButtonState.ENABLED) }
        )
    }

    fun getEditModel(): VideoPublishEditModel? = editorProLoaderApi?.getEditModel()

    /**
     * Image mode cancels the image type; every other mode cancels the video type.
     */
    override fun cancelGeneration() {
        generator.cancel(
            if (getState().mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) AIGCGenerationParamType.T2I_TYPE
            else AIGCGenerationParamType.T2V_TYPE
        )
    }

    /**
     * The flag is true for any mode other than image. Picking a mode in the guide goes through
     * switchMode.
     */
    fun openCreationGuide() {
        AigcDialogs.showCreationGuide(
            getState().mode != AIGCResultType2.TEXT_TO_IMAGE_CREATION,
            page,
            getEditModel(),
            getEditorSession()
        ) { mode -> switchMode(mode) }
    }

    /**
     * Only fresh panels load data; edit and restore contexts skip it, as does a page without a
     * parent scene.
     */
    override fun loadPanelData() {
        if (!panelContext.isEditMode && !panelContext.isRestoreMode) {
            val parentScene = page.mParentScene
            if (parentScene != null) {
                parentScene.lifecycleScope.launch(block = PanelDataLoader(this))
            }
        }
    }

    fun openStyleSelector() {
        styleSelectionApi.showSelector(true)
    }

    /**
     * Chooses the prompt hint from mode and image count. Example: video with 2 images gives iou; 0
     * or 3 images gives cn6. In image mode an absent inputImages gives a null count, which is not
     * 0, so it shows cks.
     */
    fun updateHint() {
        val mode = getState().mode
        val imageCount = (getState().inputImages?.value as List<*>?)?.size
        val resId = when (mode) {
            AIGCResultType2.TEXT_TO_VIDEO_CREATION -> when (imageCount) {
                1 -> R.string.iov
                2 -> R.string.iou
                else -> R.string.cn6
            }
            AIGCResultType2.TEXT_TO_IMAGE_CREATION -> {
                if (imageCount == 0) R.string.cn5 else R.string.cks
            }
            else -> R.string.cn6
        }
        editTextApi.setHint(page.sceneContext?.getString(resId).orEmpty())
    }

    /**
     * loadDefaultModels runs first because restoreLastInputs and prefetchQuotas read state.models.
     * The mode is restored before prefetchQuotas, so the current mode's quota is fetched first.
     */
    override fun onCreate() {
        super.onCreate()
        loadDefaultModels()
        observeModelSelection()
        observeStyleList()
        observeEditTextState()
        observeRephraseState()
        observePreviewStatus()
        observeSelectedImages()
        restoreLastInputs()
        prefetchQuotas()
        if (StylePreloadSwitch.isEnabled()) {
            requestResourceLoad()
        }
        syncPanelSource()
        syncAuthorizationState()
        syncResultsPrompt()
    }

    /**
     * Stops the timeout coroutine and drops queued callbacks, so none run after destroy.
     */
    override fun onDestroy() {
        resourceLoadJob?.cancel()
        resourceLoadJob = null
        pendingResourceCallbacks.clear()
        resourcesLoading = false
        super.onDestroy()
    }

    /**
     * Face checking applies only to high-quality video requests with images selected. Otherwise
     * generation starts at once; with images, they go to a coroutine on lifecycleScope.
     */
    fun checkAndGenerate() {
        if (!isFaceDetectionEnabled(generationParam)) {
            generateAndShowLoading()
            return
        }
        val imageUrls = getSelectedImages().current()
        if (imageUrls.isEmpty()) {
            generateAndShowLoading()
            return
        }
        lifecycleScope.launch(block = TryCheckFaceAndRealGenerateCoroutine(this, imageUrls))
    }

    override fun getStateFactory(): () -> AiCreateConfigurationState = stateFactory

    fun createGenerator(): AigcGenerationApi {
        return EditorProAigcComponent(diContainer, lifecycleScope)
    }

    override fun getMode(): AIGCResultType2 = getState().mode

    /**
     * modeName may be qualified: substringAfterLast keeps the text after the last dot, or the
     * whole string if there is none. Example: "AIGCResultType2.TEXT_TO_VIDEO_CREATION" becomes
     * "TEXT_TO_VIDEO_CREATION". Unknown names give null via runCatching and leave the mode
     * unchanged.
     */
    fun restoreLastInputs() {
        val lastInputs = panelContext.lastInputs()
        val modeName = lastInputs.modeName
        if (modeName != null) {
            val trimmed = modeName.trim()
            if (trimmed.isNotEmpty()) {
                val restoredMode = runCatching {
                    AIGCResultType2.valueOf(trimmed.substringAfterLast('.', trimmed))
                }.getOrNull()
                if (restoredMode != null && restoredMode != getState().mode) {
                    setState { copy(mode = restoredMode) }
                }
            }
        }
        // Restored images reach the holder and trigger the selected-images observer.
        if (restoreLastImages) {
            selectedImagesHolder.update(lastInputs.images ?: emptyList())
        }
        // lastInputs() is read again here rather than reusing the value above.
        bindPanelParams(this, panelContext.lastInputs())
    }

    /**
     * Recomputes the aspect-ratio and duration options for the current mode, model and images,
     * then chooses the indexes, stores everything and records the mode for the next call.
     */
    fun refreshTaskOptions() {
        val model = getState().selectedModel
        val images = getSelectedImages().current()
        // Default ratios, used when the model has no matching config or the config lists none.
        var aspectRatios: List<String> = AigcCreateDefaults.aspectRatios()
        val mode = getState().mode
        val previousMode = lastMode
        val hasImages: Boolean
        val keepRatio: Boolean
        val durations: List<Int>
        if (mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) {
            hasImages = !images.isNullOrEmpty()
            val taskType: String
            // keep_ratio is preselected only when the previous refresh was image mode with no
            // images and images are now present.
            if (previousMode == AIGCResultType2.TEXT_TO_IMAGE_CREATION && lastHasImages == false && hasImages) {
                keepRatio = true
                taskType = "image2image"
            } else {
                keepRatio = false
                taskType = if (!hasImages) "text2image" else "image2image"
            }
            if (model != null) {
                // Uses the config for the task type, else the model's first image config.
                val config = model.imageTaskConfigs?.firstOrNull { it.taskType == taskType }
                    ?: model.imageTaskConfigs?.firstOrNull()
                if (config != null) {
                    val supportedAspectRatios = config.supportedAspectRatios
                    if (supportedAspectRatios != null && supportedAspectRatios.isNotEmpty()) {
                        aspectRatios = supportedAspectRatios
                    }
                }
            }
            // Image mode has no duration options.
            durations = emptyList()
        } else {
            // Video task type by image count: 2 or more gives fl2video, 1 gives image2video, 0
            // gives text2video.
            val taskType = if (images.size > 1) "fl2video" else if (images.size == 1) "image2video" else "text2video"
            var configDurations: List<Int>? = null
            if (model != null) {
                val config = model.videoTaskConfigs?.firstOrNull { it.taskType == taskType }
                    ?: model.videoTaskConfigs?.firstOrNull()
                if (config != null) {
                    val supportedAspectRatios = config.supportedAspectRatios
                    if (supportedAspectRatios != null && supportedAspectRatios.isNotEmpty()) {
                        aspectRatios = supportedAspectRatios
                    }
                    configDurations = config.supportedDurations
                }
            }
            // Config durations when non-empty. Otherwise defaults depend on long-video support and
            // multiple images, converted through double to int seconds.
            durations = if (configDurations != null && configDurations.isNotEmpty()) {
                configDurations
            } else {
                val editModel = getEditModel()
                val defaultDurations = AigcCreateDefaults.durations(
                    if (editModel != null) v4.isLongVideoEnabled(editModel) else false,
                    images.size > 1
                )
                (defaultDurations as List<Number>).map { it.toDouble().toInt() }
            }
            // Video mode never preselects keep_ratio and records no image flag.
            hasImages = false
            keepRatio = false
        }
        var aspectRatio = getState().aspectRatio
        // A blank stored ratio counts as none; aspectIndex is then -1.
        val hasAspectRatio = aspectRatio != null && !aspectRatio.isBlank()
        if (!hasAspectRatio) {
            aspectRatio = null
        }
        val aspectIndex = if (hasAspectRatio) aspectRatios.indexOf(aspectRatio) else -1
        // If the options lack "keep_ratio" the index is -1, and getOrNull below yields a null
        // ratio.
        var selectedIndex = if (keepRatio) aspectRatios.indexOf("keep_ratio") else -1
        if (aspectRatios.isNotEmpty()) {
            if (!keepRatio) {
                // Example: options ["1:1","16:9"]. Stored "16:9" gives 1, and stored "4:3", which
                // is not listed, gives 0. No stored ratio with a stored index of 5 is clamped to
                // 1.
                selectedIndex = if (aspectIndex < 0) {
                    if (hasAspectRatio) {
                        0
                    } else {
                        (getState().aspectRatioIndex ?: 0).coerceIn(0, aspectRatios.size - 1)
                    }
                } else {
                    aspectIndex
                }
            }
        } else {
            // With no options the index is 0 and the selected ratio becomes null.
            selectedIndex = 0
        }
        val selectedAspectRatio = aspectRatios.getOrNull(selectedIndex)
        val currentDurationMs = getState().durationMs
        // Stored milliseconds become seconds; zero, negative or absent gives null, so no match is
        // attempted.
        val currentDurationSeconds = if (currentDurationMs != null && currentDurationMs > 0) currentDurationMs / 1000 else null
        var durationIndex = -1
        if (durations.isNotEmpty() && currentDurationSeconds != null) {
            durationIndex = durations.indexOf(currentDurationSeconds)
        }
        val selectedDurationIndex: Int?
        val selectedDurationMs: Int?
        if (durations.isNotEmpty()) {
            // Example: durations [5,10]. 10000 ms matches index 1; 7000 ms matches nothing, so the
            // stored index is used, clamped to 0..1.
            if (durationIndex < 0) {
                durationIndex = (getState().durationIndex ?: 0).coerceIn(0, durations.size - 1)
            }
            selectedDurationIndex = durationIndex
            selectedDurationMs = durations.getOrNull(durationIndex)?.let { it * 1000 }
        } else {
            selectedDurationIndex = null
            selectedDurationMs = null
        }
        // State must be set first: selectAspectRatio reads aspectRatioOptions from the updated
        // state.
        setState(
            TaskOptionsUpdate(
                this,
                model,
                selectedAspectRatio,
                selectedDurationMs,
                selectedIndex,
                selectedDurationIndex,
                aspectRatios,
                durations
            )
        )
        selectAspectRatio(selectedIndex)
        updateHint()
        // Recorded last, so the next call compares with this one.
        lastMode = mode
        lastHasImages = if (mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) hasImages else null
    }

    override fun getSelectedImages(): ObservableState<List<String>> = selectedImagesHolder

    override fun getRewriteOption(): PromptRewriteOption? = getState().rewriteOption

    override fun getSceneFactory(): () -> SceneSelectorPanel = contentFactory

    /**
     * True only when face detection is available, the setting is on, the request is video and the
     * model is high quality.
     */
    private fun isFaceDetectionEnabled(params: AIGCGenerationParam?): Boolean {
        if (!FaceDetection.isAvailable()) {
            return false
        }
        if (!SettingsProvider.getInstance().getBoolean(31744, "studio_ep_ai_enable_face_detection", true, false)) {
            return false
        }
        // A null param also fails this check and returns false.
        if (params?.mediaType != AIGCGenerationParamType.T2V_TYPE) {
            return false
        }
        return params?.modelName == ModelQuality.HIGH_QUALITY.modelName
    }

    /**
     * Shows the error toast on lifecycleScope, then refetches the selected model's quota as a
     * non-prefetch with the GENERATE_FAIL stage. Without an activity neither step runs.
     */
    private fun showGenerateFailed(error: GenerateResultError) {
        val activity = page.mActivity ?: return
        lifecycleScope.launch(block = ErrorToastTask(activity, error))
        val model = getState().selectedModel ?: return
        fetchQuota(model, false, PanelEvent3.GENERATE_FAIL, null)
    }

    /**
     * Logs the generation outcome with the same shared fields as the click log, then the tracker
     * event. Duration is endTime minus startTime.
     */
    private fun reportGenerateResult(state: GenerateTaskState) {
        val imageCount = (getState().inputImages?.value as List<*>?)?.size ?: 0
        val editModel = getEditModel() ?: return
        val entrance = panelContext.entrance.toString()
        val isEditMode = panelContext.isEditMode || panelContext.isRestoreMode
        val promptSource = if (getState().promptType == AigcPromptType.BY_USER) "modify" else "default"
        val generateReqKey = generationParam?.generateReqKey ?: ""
        val modelLevel = if (getState().selectedModel?.isFast == true) "fast" else "high_quality"
        val rewriteMode = if (generationParam?.rewriteType == PromptRewriteType.CREATIVE.id) "creative" else "precise"
        val inputRatio = generationParam?.aspectRatio ?: ""
        val generateDuration = state.endTime - state.startTime
        val result = if (state.isFailed) "fail" else "success"
        if (getState().mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) {
            var hasInputImage = false
            var imageSource: String? = null
            val images = getState().inputImages?.value as List<*>?
            if (images != null && images.isNotEmpty() && images.any { (it as String).isNotEmpty() }) {
                hasInputImage = true
                imageSource = getState().imageSource ?: ""
            }
            AiCreateEntranceHelper.logImageGenerateResult(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                inputRatio,
                getState().prompt ?: "",
                getState().styleId ?: "1",
                getState().styleName ?: "",
                getState().imageOptionIndex ?: 0,
                state.taskId ?: "",
                result,
                generateDuration,
                state.error?.code?.toString() ?: "",
                state.error?.errorMessage ?: "",
                hasInputImage,
                imageSource,
                imageCount,
                generateReqKey,
                modelLevel
            )
        } else if (getState().mode == AIGCResultType2.TEXT_TO_VIDEO_CREATION) {
            val targetDurationSeconds = (getState().durationMs ?: 0) / 1000
            val aspectIndex = getState().aspectRatioIndex
            // The video ratio comes from the default ratio list at the stored index, not from the
            // model's options.
            val ratio = if (aspectIndex != null) AigcCreateDefaults.aspectRatios().getOrNull(aspectIndex) ?: "" else ""
            AiCreateEntranceHelper.logVideoGenerateResult(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                ratio,
                getState().prompt ?: "",
                page.sceneContext?.getString(R.string.nh4, targetDurationSeconds.toString()) ?: "",
                getState().videoOptionIndex ?: 0,
                state.taskId ?: "",
                if (getSelectedImages().current().isNotEmpty()) 1 else 0,
                getState().imageSource ?: "",
                if (getState().imageFromAlbum == true) 1 else 0,
                result,
                generateDuration,
                state.error?.code?.toString() ?: "",
                state.error?.errorMessage ?: "",
                (getState().inputImages?.value as List<*>?)?.size ?: 0,
                false,
                promptSource,
                generateReqKey,
                modelLevel,
                rewriteMode
            )
        }

        // Context from media type and image count. Example: an image request with 0 images gives
        // text2image; a video request with 2 images gives fl2video.
        val generationContext = if (generationParam?.mediaType == AIGCGenerationParamType.T2I_TYPE) {
            if (imageCount == 0) "text2image" else "image2image"
        } else {
            when (imageCount) {
                0 -> "text2video"
                1 -> "image2video"
                else -> "fl2video"
            }
        }

        val errorReason = AigcDialogs.errorReason(state.error)
        // Taken from the error extras when present; a non-numeric value is logged as 0.
        var uploadDuration = ""
        val error = state.error
        if (error != null) {
            val extras = error.extras
            if (extras.containsKey("upload_duration")) {
                val value = extras["upload_duration"]
                if (value != null) {
                    uploadDuration = value
                }
            }
        }
        val param = generationParam
        // Unlike buildGenerationParam, which uses -1, missing quotas are logged here as 0.
        val totalQuota = param?.totalQuota ?: 0
        val remainQuota = param?.remainQuota ?: 0
        val errorCode = if (state.isFailed) state.error?.code else null
        AigcGenerationTracker.logGenerateResult(
            generationContext,
            imageCount,
            totalQuota,
            remainQuota,
            generateReqKey,
            !state.isFailed,
            errorCode,
            errorReason,
            generateDuration,
            uploadDuration.toLongOrNull() ?: 0L
        )
    }

    /**
     * A blank id clears the style. With loaded resources, a match with a non-blank name sets id
     * and name; no match leaves the style unchanged. If resources are not loaded or empty, the id
     * is stored as pending.
     */
    private fun applyStyleEffect(effectId: String?) {
        val context = page.sceneContext ?: return
        val cameraId = effectId?.trim().orEmpty()
        if (cameraId.isEmpty()) {
            pendingEffectId = null
            setState { copy(styleId = null, styleName = null) }
            return
        }
        val resources = effectResources
        if (resources != null && resources.isNotEmpty()) {
            val matched = resources.firstOrNull { it.effectId == cameraId }
            val cameraName = matched?.name?.trim()
            if (!cameraName.isNullOrEmpty()) {
                setState { copy(styleId = cameraId, styleName = cameraName) }
            }
            return
        }
        // Also reached when loading finished with an empty list; the request flag then stops a
        // second load.
        pendingEffectId = cameraId
        if (StylePreloadSwitch.isEnabled()) {
            requestResourceLoad()
        }
    }

    /**
     * Logs the shown result with source "generate", using the same shared fields as the click and
     * result logs.
     */
    private fun reportResultShow(state: GenerateTaskState) {
        val imageCount = (getState().inputImages?.value as List<*>?)?.size ?: 0
        val editModel = getEditModel() ?: return
        val entrance = panelContext.entrance.toString()
        val isEditMode = panelContext.isEditMode || panelContext.isRestoreMode
        val promptSource = if (getState().promptType == AigcPromptType.BY_USER) "modify" else "default"
        val generateReqKey = generationParam?.generateReqKey ?: ""
        val modelLevel = if (getState().selectedModel?.isFast == true) "fast" else "high_quality"
        val rewriteMode = if (generationParam?.rewriteType == PromptRewriteType.CREATIVE.id) "creative" else "precise"
        val inputRatio = generationParam?.aspectRatio ?: ""

        if (getState().mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) {
            var hasInputImage = false
            var imageSource: String? = null
            val images = getState().inputImages?.value as List<*>?
            if (images != null && images.isNotEmpty() && images.any { (it as String).isNotEmpty() }) {
                hasInputImage = true
                imageSource = getState().imageSource ?: ""
            }
            val rawStyleId = getState().styleId
            val styleId = if (rawStyleId.isNullOrEmpty()) "1" else rawStyleId
            AiCreateEntranceHelper.logImageResultShow(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                inputRatio,
                getState().prompt ?: "",
                styleId,
                getState().styleName ?: "",
                getState().imageOptionIndex ?: 0,
                "generate",
                state.taskId ?: "",
                hasInputImage,
                imageSource,
                imageCount,
                generateReqKey,
                modelLevel
            )
        } else if (getState().mode == AIGCResultType2.TEXT_TO_VIDEO_CREATION) {
            val targetDurationSeconds = (getState().durationMs ?: 0) / 1000
            val aspectIndex = getState().aspectRatioIndex
            val ratio = if (aspectIndex != null) AigcCreateDefaults.aspectRatios().getOrNull(aspectIndex) ?: "" else ""
            AiCreateEntranceHelper.logVideoResultShow(
                editModel,
                getEditorSession(),
                entrance,
                isEditMode,
                ratio,
                getState().prompt ?: "",
                page.sceneContext?.getString(R.string.nh4, targetDurationSeconds.toString()) ?: "",
                getState().videoOptionIndex ?: 0,
                "generate",
                state.taskId ?: "",
                if (getSelectedImages().current().isNotEmpty()) 1 else 0,
                getState().imageSource ?: "",
                if (getState().imageFromAlbum == true) 1 else 0,
                imageCount,
                promptSource,
                generateReqKey,
                modelLevel,
                rewriteMode
            )
        }
    }

    /**
     * Runs the callback at once if resources exist; otherwise it queues the callback, and only the
     * first caller starts a load.
     */
    private fun whenResourcesReady(callback: (List<ResourceItem>) -> Unit) {
        val resources = effectResources
        if (resources != null) {
            callback(resources)
            return
        }
        pendingResourceCallbacks.add(callback)
        if (resourcesLoading) return
        resourcesLoading = true
        // The queue is copied and cleared before callbacks run, so a callback that queues again is
        // not lost. If finishLoading runs twice, the second run finds the queue empty;
        // effectResources keeps the later list.
        val finishLoading: (List<ResourceItem>?) -> Unit = { loaded ->
            resourceLoadJob?.cancel()
            resourceLoadJob = null
            resourcesLoading = false
            val loadedResources = loaded ?: emptyList()
            effectResources = loadedResources
            val pending = pendingResourceCallbacks.toList()
            pendingResourceCallbacks.clear()
            pending.forEach { action -> action.invoke(loadedResources) }
        }
        resourceLoadJob?.cancel()
        // The timeout starts before the checks below; finishLoading cancels it however loading
        // ends.
        resourceLoadJob = lifecycleScope.launch(block = ResourceLoadTimeout(this, finishLoading))
        // A disabled platform or a missing loader finishes at once with an empty list, so queued
        // callbacks still run.
        if (!EffectPlatformProvider.get().enabled) {
            finishLoading(null)
            return
        }
        val assetsLoader = EffectPlatformProvider.get().platform().loader
        if (assetsLoader == null) {
            finishLoading(null)
            return
        }
        // The second argument is true when offline.
        assetsLoader.loadPanel(
            "editor_pro_aigc",
            !isNetworkAvailable(page.sceneContext),
            false,
            true,
            ResourceLoadCallback(this, finishLoading)
        )
    }

    override fun setPromptType(promptType: AigcPromptType) {
        setState {
            copy(promptType = promptType)
        }
    }

    /**
     * inJustDecodeBounds reads only the dimensions, so the bitmap stays null and outWidth and
     * outHeight carry the size. Example: 1920 by 1080 gives about 1.78; an unreadable file gives
     * null.
     */
    fun getImageAspectRatio(path: String): Float? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val inputStream = SafeFiles.openInputStream(0, path)
        val bitmap = inputStream?.use { stream ->
            BitmapFactory.decodeStream(
                stream,
                null,
                options
            )
        }
        if (bitmap == null && (options.outWidth <= 0 || options.outHeight <= 0)) {
            return null
        }
        val width = options.outWidth
        val height = options.outHeight
        if (width > 0 && height > 0) {
            return (width.toFloat() / height).takeIf { value -> value.isFinite() && value > 0 }
        }
        return null
    }

    /**
     * Writes the per-mode copy as well, so switchMode can restore each mode's ratio. A blank or
     * out-of-range option is stored as a null ratio with the given index.
     */
    fun selectAspectRatio(index: Int) {
        val rawRatio = getState().aspectRatioOptions.getOrNull(index)
        val selectedRatio = rawRatio?.trim()?.takeIf { it.isNotEmpty() }
        val mode = getState().mode
        setState {
            when (mode) {
                AIGCResultType2.TEXT_TO_IMAGE_CREATION -> copy(
                    aspectRatioIndex = index,
                    aspectRatio = selectedRatio,
                    imageAspectRatioIndex = index,
                    imageAspectRatio = selectedRatio
                )
                AIGCResultType2.TEXT_TO_VIDEO_CREATION -> copy(
                    aspectRatioIndex = index,
                    aspectRatio = selectedRatio,
                    videoAspectRatioIndex = index,
                    videoAspectRatio = selectedRatio
                )
                else -> copy(aspectRatioIndex = index, aspectRatio = selectedRatio)
            }
        }
    }

    /**
     * Acts only when the current task has failed. The passed extras are merged into the task error
     * before logging, then an error dialog, a toast and a quota refetch follow, and the button is
     * re-enabled.
     */
    fun onTaskFailed(error: GenerateResultError) {
        val logicApi = editorProAIGCLogicApi ?: return
        val taskState = logicApi.taskState() ?: return
        val task = taskState.current()
        if (task != null && task.isFailed) {
            setState { copy(generating = false) }
            if (error.extras.isNotEmpty()) {
                task.error?.extras?.putAll(error.extras)
            }
            reportGenerateResult(task)
            val activity = page.mActivity
            if (activity != null) {
                AigcDialogs.showError(activity, task.error)
            }
            val taskError = task.error
            if (taskError != null) {
                showGenerateFailed(taskError)
            }
            editTextApi.setGenerateButtonState(GenerateButtonState.ENABLED)
        }
    }

    /**
     * Seconds to milliseconds. An index outside the options stores the index with a null duration.
     */
    fun selectDuration(index: Int) {
        val duration = getState().durationOptions.getOrNull(index)
        val durationMs = duration?.let { it * 1000 }
        setState { copy(durationIndex = index, durationMs = durationMs) }
    }

    /**
     * Returns null without switching threads when no image is selected; otherwise the images are
     * processed on the IO dispatcher.
     */
    suspend fun prepareImages(): List<String>? {
        val images = getSelectedImages().current()
        if (images.isEmpty()) {
            return null
        }
        return withContext(Dispatchers.IO, ImagePreprocessTask(this, images))
    }

    /**
     * Prefers the non-negative quota stored in state.models, then the argument's own quota. If
     * neither exists, the spinner is shown and nothing else changes.
     */
    fun updateQuota(model: AigcModelItem?) {
        val modelId = model?.id?.trim() ?: ""
        var remainQuota: Int? = null
        if (modelId.isNotEmpty()) {
            val matched = getState().models.firstOrNull { it.id == modelId }
            if (matched != null) {
                remainQuota = matched.remainQuota
                if (remainQuota < 0) {
                    remainQuota = null
                }
            }
        }
        val modelRemainQuota = if (model != null && model.remainQuota >= 0) model.remainQuota else null
        if (remainQuota == null) {
            remainQuota = modelRemainQuota
            if (modelRemainQuota == null) {
                editTextApi.setQuotaLoading(true)
                return
            }
        }
        val models = getState().models
        if (models.isEmpty()) {
            return
        }
        // Compares against models of the selected model's kind, which can differ from the
        // argument's kind.
        var sameKindModels = models.asSequence().filter { !it.isVideo }.distinct().toList()
        val videoModels = models.asSequence().filter { it.isVideo }.distinct().toList()
        if (getState().selectedModel?.isVideo == true) {
            sameKindModels = videoModels
        }
        // Another usable model exists when one of the same kind, with a non-blank different id,
        // has quota left.
        val hasOtherQuota = sameKindModels.any { item ->
            !item.id.isBlank() && item.id != modelId && item.remainQuota > 0
        }

        editTextApi.setQuotaLoading(false)
        var hintText = ""
        // Example: remain 0 and no other model with quota gives cnv with the total quota; remain 0
        // with another model available gives cnw; any other remain shows no hint.
        if (remainQuota == 0 && !hasOtherQuota) {
            val context = page.requireSceneContext()
            val totalQuota = models.firstOrNull { item -> item.id == model?.id }?.totalQuota
            hintText = context.getString(R.string.cnv, totalQuota)
        } else if (remainQuota == 0) {
            hintText = page.requireSceneContext().getString(R.string.cnw)
        }
        editTextApi.showQuota(remainQuota, hintText)
    }

    /**
     * Stores visibility first, then shows or hides the panel.
     */
    override fun setPanelVisible(visible: Boolean) {
        setState { copy(visible = visible) }
        if (visible) {
            show()
            return
        }
        hide()
    }

    /**
     * Saves the current model as the last model of its kind, picks the target mode's last or
     * default model, restores that mode's ratio and index, then reselects and refreshes. Switching
     * to the current mode does nothing.
     */
    override fun switchMode(mode: AIGCResultType2) {
        if (getState().mode == mode) {
            return
        }
        val currentMode = getState().mode
        val currentModel = getState().selectedModel
        val lastImageModel = if (currentMode == AIGCResultType2.TEXT_TO_IMAGE_CREATION && currentModel != null && !currentModel.isVideo) {
            currentModel
        } else {
            getState().lastImageModel
        }
        val lastVideoModel = if (currentMode == AIGCResultType2.TEXT_TO_VIDEO_CREATION && currentModel != null && currentModel.isVideo) {
            currentModel
        } else {
            getState().lastVideoModel
        }

        // A remembered model of the wrong kind falls back to the default for the mode; other modes
        // keep the selected model.
        val targetModel = when (mode) {
            AIGCResultType2.TEXT_TO_VIDEO_CREATION -> {
                if (lastVideoModel != null && lastVideoModel.isVideo) lastVideoModel else AigcModelItems.defaultFor(mode, getState().models)
            }
            AIGCResultType2.TEXT_TO_IMAGE_CREATION -> {
                if (lastImageModel != null && !lastImageModel.isVideo) lastImageModel else AigcModelItems.defaultFor(mode, getState().models)
            }
            else -> getState().selectedModel
        }

        val targetIndex = when (mode) {
            AIGCResultType2.TEXT_TO_VIDEO_CREATION -> getState().videoAspectRatioIndex ?: 0
            AIGCResultType2.TEXT_TO_IMAGE_CREATION -> getState().imageAspectRatioIndex ?: 0
            else -> 0
        }
        val lastRatio = when (mode) {
            AIGCResultType2.TEXT_TO_VIDEO_CREATION -> getState().videoAspectRatio
            AIGCResultType2.TEXT_TO_IMAGE_CREATION -> getState().imageAspectRatio
            else -> null
        }
        // A blank or missing remembered ratio becomes an empty string.
        val targetRatio = if (lastRatio != null && !lastRatio.isBlank()) lastRatio else ""

        setState(ModeSwitchUpdate(mode, lastImageModel, lastVideoModel, targetIndex, targetModel, targetRatio))

        if (targetModel != null) {
            modelSelectionApi.selectModel(targetModel)
        }

        // Runs after the state update so the options match the new mode and model.
        refreshTaskOptions()
    }

    /**
     * Regeneration path. When the logic API says the slot should be replaced, effectId is cleared
     * and the target slot is used. The target slot is marked in the NLE model before the request
     * goes out.
     */
    fun generateWith(request: AIGCGenerationParam) {
        var params = request
        val logicApi = editorProAIGCLogicApi
        if (logicApi != null) {
            val lastSegmentId = getState().targetSlotId
            if (logicApi.shouldReplaceSlot(lastSegmentId ?: "", request)) {
                params = request.copy(effectId = "")
                params = params.copy(segmentId = getState().targetSlotId ?: "")
            }
        }
        val segmentId = getState().targetSlotId
        if (segmentId != null) {
            getNleModel()?.let { model ->
                SlotUuidResolver.findSlot(model, segmentId)?.let { slot ->
                    TrackSlotHelper.markSlot(model, slot, true)
                }
            }
        }
        generator.generate(params, false, TemplateGenerateCallback(this, params))
    }

    /**
     * Converts "W:H" to a float. Example: "16:9" gives about 1.78. "keep_ratio" or "Original", in
     * any case, gives the passed ratio. "16:0", "a:b" or "1:2:3" give null.
     */
    private fun parseAspectRatio(ratio: String, keepRatio: Float): Float? {
        val normalized = ratio.trim()
        if (normalized.isEmpty()) {
            return null
        }
        if (normalized.equals("keep_ratio", true) || normalized.equals("Original", true)) {
            return keepRatio
        }
        val parts = normalized.split(":")
        if (parts.size != 2) {
            return null
        }
        val left = parts[0].trim().toFloatOrNull() ?: return null
        val right = parts[1].trim().toFloatOrNull() ?: return null
        if (right == 0f) {
            return null
        }
        val value = left / right
        return value.takeIf { it.isFinite() && it > 0 }
    }

    /**
     * Authorized users proceed at once. Others trigger a popup-show event and the dialog;
     * accepting sets authorized and proceeds. Without a scene context neither callback runs.
     */
    override fun checkAuthorization(onAuthorized: () -> Unit, onDenied: () -> Unit) {
        if (AigcPreferences.isAuthorized()) {
            onAuthorized()
        } else {
            val editModel = getEditModel()
            if (editModel != null) {
                EventLogger.log(
                    "ai_create_authorized_popup_show",
                    AiCreateEntranceHelper.commonParams(editModel, getEditorSession()).params
                )
            }
            val sceneContext = page.sceneContext
            if (sceneContext != null) {
                AigcDialogs.showAuthorizationDialog(
                    sceneContext,
                    {
                        authorized = true
                        onAuthorized()
                    },
                    {
                        onDenied()
                    },
                    {
                        // Third dialog callback; it re-enables the generate button.
                        editTextApi.setGenerateButtonState(GenerateButtonState.ENABLED)
                    }
                )
            }
        }
    }

    /**
     * Merges fetched quotas into the model list. With duplicate ids both maps keep the last entry;
     * quotas with blank ids are ignored.
     */
    fun applyQuotas(quotas: List<ModelQuota>, hint: String) {
        if (quotas.isEmpty()) {
            return
        }
        val quotaById = quotas.asSequence().filter { !it.id.isNullOrBlank() }.associateBy { it.id }
        if (quotaById.isEmpty()) {
            return
        }
        val remainPairs = ArrayList<Pair<String, Int>>()
        for (quota in quotas) {
            val id = quota.id
            if (!id.isNullOrBlank()) {
                remainPairs.add(Pair(id, quota.remainQuota))
            }
        }
        val remainById = remainPairs.toMap()
        if (remainById.isEmpty()) {
            return
        }
        // Copies a model only when its remaining or total quota differs, so unchanged models stay
        // the same objects.
        val updatedModels = getState().models.map { model ->
            val quota = quotaById[model.id]
            if (quota != null && (model.remainQuota != quota.remainQuota || model.totalQuota != quota.totalQuota)) {
                model.copy(remainQuota = quota.remainQuota, totalQuota = quota.totalQuota)
            } else {
                model
            }
        }
        setState { copy(models = updatedModels) }
        // The selector receives the same updated list that state now holds.
        modelSelectionApi.updateModels(updatedModels)
        val selectedId = getState().selectedModel?.id?.trim() ?: ""
        if (selectedId.isNotEmpty()) {
            val remain = remainById[selectedId]
            // The quota is shown only for the selected model and only when it is non-negative.
            if (remain != null && remain >= 0) {
                editTextApi.setQuotaLoading(false)
                editTextApi.showQuota(remain, hint)
            }
        }
    }

    /**
     * Matches the ratio to a newly added image, only for non-fast models with exactly one image
     * and some ratio options.
     */
    fun adjustAspectRatio(previousImages: List<String>, currentImages: List<String>) {
        val current = getState().selectedModel ?: return
        if (current.isFast) {
            return
        }
        if (currentImages.isEmpty()) {
            return
        }
        if (currentImages.size != 1) {
            return
        }
        val ratios = getState().aspectRatioOptions.toMutableList()
        if (ratios.isEmpty()) {
            return
        }
        // The image not present before, else the only image.
        val newImage = currentImages.firstOrNull { it !in previousImages } ?: currentImages.firstOrNull() ?: return
        lifecycleScope.launch(block = AspectRatioMatchTask(this, ratios, newImage))
    }

    /**
     * Returns the index whose parsed ratio is closest to keepRatio. Example: keepRatio 1.5 with
     * ["1:1","16:9","keep_ratio"] gives deltas 0.5, about 0.28 and 0, so index 2. Ties keep the
     * earlier index; unparsable entries are skipped; null if none parse.
     */
    fun findClosestRatioIndex(keepRatio: Float, ratios: List<String>): Int? {
        var bestIndex: Int? = null
        var bestDelta = Float.MAX_VALUE
        ratios.forEachIndexed { index, ratio ->
            val parsed = parseAspectRatio(ratio, keepRatio) ?: return@forEachIndexed
            val delta = abs(parsed - keepRatio)
            if (delta < bestDelta) {
                bestDelta = delta
                bestIndex = index
            }
        }
        return bestIndex
    }

    override fun fetchQuota(
        model: AigcModelItem,
        isPrefetch: Boolean,
        stageId: PanelEvent3,
        callback: ((Boolean, String) -> Unit)?
    ) {
        // Shared flag, starting true, passed to the callback object.
        val firstCallback = Ref.BooleanRef()
        firstCallback.element = true
        val mediaKind = if (model.isVideo) MediaKind.VIDEO else MediaKind.IMAGE
        var candidates: List<AigcModelItem> = getState().models
        if (candidates.isEmpty()) {
            candidates = emptyList()
        }
        // Queries models of the same kind; if there are none, all models are queried.
        val sameKind = candidates.filter { it.isVideo == model.isVideo }
        if (sameKind.isNotEmpty()) {
            candidates = sameKind
        }
        val modelIds = candidates.map { it.id }.filter { !it.isBlank() }
        // With no usable ids it shows 0 quota and reports failure without a request.
        if (modelIds.isEmpty()) {
            editTextApi.showQuota(0, "")
            callback?.invoke(false, "")
            return
        }
        // A prefetch sends an empty current id; otherwise the model's own id is sent.
        val currentId = if (!isPrefetch) model.id else ""
        generator.fetchQuota(
            mediaKind,
            modelIds,
            currentId,
            stageId.toString(),
            QuotaFetchCallback(this, model, callback, firstCallback, isPrefetch)
        )
    }

    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            // Any exception from the monitor counts as offline.
            return try {
                NetworkMonitor.isAvailable()
            } catch (throwable: Exception) {
                false
            }
        }

        @JvmStatic
        fun getImageExtension(path: String): String {
            if (path.startsWith("content://")) {
                return "jpg"
            }
            val extension = File(path).extension
            if (extension.isBlank()) {
                return "jpg"
            }
            if (extension.length > 8) {
                return "jpg"
            }
            for (ch in extension) {
                if (!ch.isDigit()) {
                    return extension
                }
            }
            return "jpg"
        }

        @JvmStatic
        fun trimToNull(value: String): String? {
            // Blank input, including whitespace only, gives null; otherwise the trimmed text.
            val trimmed = value.trim()
            return if (trimmed.isBlank()) null else trimmed
        }

        @JvmStatic
        fun bindPanelParams(component: EPAICreateConfigurationComponent, lastParams: AiCreateLastUserInputs) {
            // Rewrite option whose key matches the saved one, or null.
            val entry = PromptRewriteOptions.all(component.page.sceneContext)
                .firstOrNull { it.key == lastParams.rewriteOptionKey }
            val userInputStyle = lastParams.stylePrompt ?: StylePrompt("", "")
            val userInputStyleEffectId = lastParams.styleEffectId ?: ""
            val userInputStyleName = lastParams.styleName ?: "No Style"
            val styleIndex = lastParams.styleIndex
            val promptTypeValue = lastParams.promptTypeValue
            // A missing or unknown prompt type value falls back to BY_USER.
            val type = if (promptTypeValue != null) {
                AigcPromptType.values().firstOrNull { it.value == promptTypeValue } ?: AigcPromptType.BY_USER
            } else {
                AigcPromptType.BY_USER
            }
            val imageOptionIndex = lastParams.imageOptionIndex ?: 0
            val videoOptionIndex = lastParams.videoOptionIndex ?: 0
            component.setState(
                AigcStateUpdater(
                    lastParams,
                    component,
                    type,
                    userInputStyle,
                    userInputStyleEffectId,
                    userInputStyleName,
                    styleIndex,
                    imageOptionIndex,
                    entry,
                    videoOptionIndex
                )
            )
            // An empty saved effect id clears the style in state.
            component.applyStyleEffect(userInputStyleEffectId)

            val prompt = lastParams.prompt ?: ""
            val negativePrompt = lastParams.negativePrompt
            val autoRewrite = lastParams.autoRewrite
            val enhancePrompt = lastParams.enhancePrompt
            val imageAspectRatioIndex = lastParams.imageAspectRatioIndex
            val imageAspectRatio = lastParams.imageAspectRatio
            val videoAspectRatioIndex = lastParams.videoAspectRatioIndex
            val videoAspectRatio = lastParams.videoAspectRatio
            val imageModelId = lastParams.imageModelId?.trim()?.takeIf { it.isNotEmpty() }
            val videoModelId = lastParams.videoModelId?.trim()?.takeIf { it.isNotEmpty() }
            val editModel = component.getEditModel()
            val isFromTemplate = editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate

            val currentImageModel = component.getState().selectedModel
            // If the selected model has no image configs, the choice is the saved id, then the
            // first non-fast default, then the first default. Otherwise the selected model is
            // kept.
            val selectedImageModel = if (currentImageModel == null || currentImageModel.imageTaskConfigs == null) {
                val models = DefaultModels.imageModels(isFromTemplate)
                val matched = if (imageModelId != null) models.firstOrNull { it.id == imageModelId } else null
                val highQualityModel = models.firstOrNull { !it.isFast }
                matched ?: (highQualityModel ?: models.firstOrNull())
            } else {
                component.getState().selectedModel
            }
            val currentVideoModel = component.getState().selectedModel
            // Same choice for video. The current selection can fill both slots when it has both
            // config kinds.
            val selectedVideoModel = if (currentVideoModel == null || currentVideoModel.videoTaskConfigs == null) {
                val models = DefaultModels.videoModels(isFromTemplate)
                val matched = if (videoModelId != null) models.firstOrNull { it.id == videoModelId } else null
                val highQualityModel = models.firstOrNull { !it.isFast }
                matched ?: (highQualityModel ?: models.firstOrNull())
            } else {
                component.getState().selectedModel
            }

            // Model, ratio index and ratio follow the mode already in state; other modes keep the
            // selected model and index 0.
            val currentModel = when (component.getState().mode) {
                AIGCResultType2.TEXT_TO_VIDEO_CREATION -> selectedVideoModel
                AIGCResultType2.TEXT_TO_IMAGE_CREATION -> selectedImageModel
                else -> component.getState().selectedModel
            }
            val aspectRatioIndex = when (component.getState().mode) {
                AIGCResultType2.TEXT_TO_VIDEO_CREATION -> videoAspectRatioIndex ?: 0
                AIGCResultType2.TEXT_TO_IMAGE_CREATION -> imageAspectRatioIndex ?: 0
                else -> 0
            }
            val modeAspectRatio = when (component.getState().mode) {
                AIGCResultType2.TEXT_TO_VIDEO_CREATION -> videoAspectRatio
                AIGCResultType2.TEXT_TO_IMAGE_CREATION -> imageAspectRatio
                else -> null
            }
            // A pending aspect ratio takes precedence over the restored one
            var aspectRatio = component.pendingAspectRatio
            if (aspectRatio == null || aspectRatio.isBlank()) {
                // Then the mode's saved ratio, then the current state ratio, then an empty string.
                aspectRatio = modeAspectRatio ?: component.getState().aspectRatio ?: ""
            }
            component.setState(
                FullStateUpdate(
                    selectedImageModel,
                    selectedVideoModel,
                    imageAspectRatioIndex,
                    imageAspectRatio,
                    videoAspectRatioIndex,
                    videoAspectRatio,
                    aspectRatioIndex,
                    prompt,
                    negativePrompt,
                    autoRewrite,
                    enhancePrompt,
                    currentModel,
                    aspectRatio
                )
            )
            // Only a chosen model is pushed to the selector and used for the quota display.
            if (currentModel != null) {
                component.modelSelectionApi.selectModel(currentModel)
                component.updateQuota(currentModel)
            }
            // An empty saved prompt leaves the text field unchanged.
            if (prompt != "") {
                component.editTextApi.setText(prompt)
            }
            component.refreshTaskOptions()
            component.updateHint()
            // Cleared so a later bind uses the restored ratios.
            component.pendingAspectRatio = null
        }

        @JvmStatic
        fun preFetchImages(
            requests: List<String>,
            model: AigcModelItem?,
            mode: AIGCResultType2,
            component: EPAICreateConfigurationComponent
        ) {
            // No ids or no model means nothing to fetch. In image mode this is a PANEL_SHOW fetch
            // for the model; in other modes it is a PRE_FETCH prefetch.
            if (requests.isEmpty() || model == null) {
                return
            }
            component.fetchQuota(
                model,
                isPrefetch = mode != AIGCResultType2.TEXT_TO_IMAGE_CREATION,
                stageId = if (mode == AIGCResultType2.TEXT_TO_IMAGE_CREATION) PanelEvent3.PANEL_SHOW else PanelEvent3.PRE_FETCH,
                callback = null
            )
        }

        @JvmStatic
        fun preFetchVideos(
            requests: List<String>,
            model: AigcModelItem?,
            mode: AIGCResultType2,
            component: EPAICreateConfigurationComponent
        ) {
            // Mirror of preFetchImages for video: PANEL_SHOW in video mode, otherwise a PRE_FETCH
            // prefetch.
            if (requests.isEmpty() || model == null) {
                return
            }
            component.fetchQuota(
                model,
                isPrefetch = mode != AIGCResultType2.TEXT_TO_VIDEO_CREATION,
                stageId = if (mode == AIGCResultType2.TEXT_TO_VIDEO_CREATION) PanelEvent3.PANEL_SHOW else PanelEvent3.PRE_FETCH,
                callback = null
            )
        }
    }
}
