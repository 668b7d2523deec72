/*
 * Runs the result panel for AI-generated images and videos attached to one editor slot, and routes
 * the user's next actions into new generation tasks. `onCreate` binds LiveData observers that turn
 * regenerate, recreate, retry and video-from-result requests into the matching handler.
 * `onResourceReady` opens the panel: it hides the editor chrome, records the track slot, fills the
 * state and seeks the player. `resetForExit` undoes those steps. New work passes through
 * `generateWithParamType`, which may ask to replace a pending task, and then reaches
 * `applyGenerationParam`, which submits to the task API. All steps share the panel state from
 * `getState`/`setState`, plus the `currentTrack`/`selectedSlotIndex` pair, `transitionJob` and
 * `enterSource`.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.extensions.runWithLifecycle
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.gamora.editorpro.EditorProUtils
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter bound to `parentScene`. `isTemplateMode` decides whether both media types are
 * cancelled on dismiss and whether item lookups filter by type.
 */
class AigcResultPanel2(
    val parentScene: SceneHost6,
    val isTemplateMode: Boolean,
    override val diContainer: DiContainer
) : EditPresenterBase<AigcPanelCallbacks, AigcPanelBase, AigcMediaItemCopier, AigcPanelCallbacks2>(parentScene, diContainer),
  AigcPanelCallbacks {

    /**
     * These three factory overrides build a fresh instance each time they are invoked by
     * `EditPresenterBase`.
     */
    override val onGenerateAction: Function0<AigcPanelBase> = { AigcPanelBase(diContainer) }

    override val onGenerateTask: Function0<AigcMediaItemCopier> = { AigcMediaItemCopier() }
    override val onDetachAction: Function0<AigcPanelCallbacks2> = { AigcPanelCallbacks2(diContainer) }

    /**
     * Injected lazily with a null default. Every use below goes through `?.`, so a component
     * missing from `diContainer` turns the related call into a no-op.
     */
    val editorProInitApi: EditorProInitApi? by DiProvider.inject(diContainer, EditorProInitApi::class.java, null)
    private val adjustCanvasApi: EditorProAdjustCanvasApi? by DiProvider.inject(diContainer, EditorProAdjustCanvasApi::class.java, null)
    private val editorProLoaderApi: EditorProLoaderApi? by DiProvider.inject(diContainer, EditorProLoaderApi::class.java, null)
    private val saveAndCancelApi: EPSaveAndCancelComponent? by DiProvider.inject(diContainer, EPSaveAndCancelComponent::class.java, null)
    private val previewPanelApi: PreviewPanelApiComponent? by DiProvider.inject(diContainer, PreviewPanelApiComponent::class.java, null)
    private val consoleBarApi: ConsoleBarApiComponent? by DiProvider.inject(diContainer, ConsoleBarApiComponent::class.java, null)
    private val epAdjustCanvasApi: EditorProAdjustCanvasApi? by DiProvider.inject(diContainer, EditorProAdjustCanvasApi::class.java, null)

    /**
     * Looked up once, at construction, unlike the lazy lookups below, which resolve on first
     * access.
     */
    private val asyncTasksViewModel: AsyncTasksPanelViewModel? =
        PanelViewModelStore.get(diContainer, AsyncTasksPanelViewModel::class.java)
    /**
     * Kotlin's `lazy` caches the first result, including null, so a checker registered later than
     * the first access is never picked up.
     */
    private val aigcGenerationChecker: AigcGenerationChecker? by lazy {
        PanelViewModelStore.get(diContainer, AigcGenerationChecker::class.java)
    }
    private val aigcParamProvider: AigcCreationApi? by lazy {
        PanelViewModelStore.get(diContainer, AigcCreationApi::class.java)
    }
    private val resultPreviewApi: AigcResultPreviewApi? by lazy {
        PanelViewModelStore.get(diContainer, AigcResultPreviewApi::class.java)
    }
    private val bottomBarApi: BottomBarApi? by lazy {
        PanelViewModelStore.get(diContainer, BottomBarApi::class.java)
    }
    /**
     * Built on first use through `createTaskApi`, bound to this presenter's `lifecycleScope`.
     * Always read it through `getTaskApi` so every caller shares this single instance.
     */
    private val aigcTaskApi: AigcPanelApi by lazy { createTaskApi() }

    /**
     * Coroutine that resolves transition boundary slots and then submits. It is cancelled on
     * dismiss and before each new transition insert, so only the latest one can submit.
     */
    var transitionJob: Job? = null
    /**
     * Together with `selectedSlotIndex` this records the slot that was selected before the panel
     * opened. -1 means none. The pair is written by `findTrackBySlot` or `cacheSelectedSlot(true)`
     * and read back by `cacheSelectedSlot(false)`.
     */
    var currentTrack: NLETrack? = null
    var isResultShown: Boolean = false
    var guideDisplayPayload: EpGuideDisplayPayload? = null
    var selectedSlotIndex = -1
    /**
     * Sent as "enter_source" in every analytics event and passed to `showGenerate`.
     * `showProgressText` overwrites it, and an empty text restores "ai_create".
     */
    var enterSource = "ai_create"
    /**
     * Lazy so that `onResourceReady` adds, and `resetForExit` removes, the very same handler
     * instance; removal only matches that instance.
     */
    private val backPressHandler: BackPressHandler11 by lazy { BackPressHandler11(this) }
    /**
     * The preference is read once. Changes made after the first access are not seen by
     * `refreshPanelState`.
     */
    private val loadingStateDisabled: Boolean by lazy { AigcPreferences.isLoadingStateDisabled() }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Every request stream is observed with this presenter as lifecycle owner, so callbacks stop
     * when it is destroyed. A null checker skips all five observers silently.
     */
    private fun bindObservers() {
        bindEditorProModelObservers()

        getGenerationChecker()?.getRegenerateRequests()?.observe(this) { items -> regenerateMedia(items) }
        getGenerationChecker()?.getVideoFromResultRequests()?.observe(this) { _ -> createVideoFromResult() }
        getGenerationChecker()?.getRecreateRequests()?.observe(this) { items -> recreateWithItems(items) }
        getGenerationChecker()?.getRetryConfirmRequests()?.observe(this) { item -> retryWithConfirm(item) }
        getGenerationChecker()?.getRetryRequests()?.observe(this) { item -> retryMediaItem(item) }

        // Local copy so the nullable field can be smart-cast inside the if.
        val viewModel = asyncTasksViewModel
        if (viewModel != null) {
            viewModel.updatedTaskLiveData?.observe(this) { event -> reportTaskResult(event) }
        }

        // Entry registration waits until `AigcEntryApi` is ready, and is skipped entirely when the
        // container has no such API.
        if (diContainer.contains(AigcEntryApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, AigcEntryApi::class.java) { initGenerateEntries() }
        }
    }

    private fun bindEditorProModelObservers() {
        // With no edit model, or one that is not an Editor Pro model, none of the init-event or
        // bottom-bar listeners below are registered.
        val editModel = getEditModel() ?: return
        if (!EditorProUtils.isEditorProModel(editModel)) return

        editorProInitApi?.getInitEvent()?.observe(this) { _ -> showAiCreateEntry() }

        val controller = bottomBarApi?.getController()
        val bottomBarListener = AigcBottomBarListener(this)
        controller?.addListener(bottomBarListener)

        // The import listener is registered directly on the API, while the bottom-bar listener
        // goes through its controller; both receive this presenter.
        val importListener = AigcImportListener(editModel, this)
        bottomBarApi?.registerListener(importListener)
    }

    /**
     * Each call creates a new `AigcGenerationApi`. The class itself calls it only once, through
     * the lazy `aigcTaskApi`.
     */
    fun createTaskApi(): AigcPanelApi {
        return AigcGenerationApi(diContainer, lifecycleScope)
    }

    // Registers generation progress callbacks for the media types shown in the result panel.
    private fun initGenerateEntries() {
        // With `showAllTypes`, both image and video progress are observed. Each type's state is
        // then reset to a blank `AigcGenerationState`, flagged `reset = true`, right after its
        // observer is registered.
        if (getState().showAllTypes) {
            val imageType = AIGCGenerationParamType.T2I_TYPE
            getTaskApi().observeGeneration(imageType, null) { generationState ->
                updateGenerationState(this, AIGCGenerationParamType.T2I_TYPE, generationState, false)
            }
            updateGenerationState(this, imageType, AigcGenerationState(), true)
            val videoType = AIGCGenerationParamType.T2V_TYPE
            getTaskApi().observeGeneration(videoType, null) { generationState ->
                updateGenerationState(this, AIGCGenerationParamType.T2V_TYPE, generationState, false)
            }
            updateGenerationState(this, videoType, AigcGenerationState(), true)
        } else {
            // Single-type mode maps the result type to a param type: TEXT_TO_IMAGE_RESULT → T2I;
            // TEXT_TO_VIDEO_RESULT or AI_TRANSITION_RESULT → T2V. Any other result type returns
            // without observing anything.
            val type: AIGCGenerationParamType
            if (getState().resultType == CreationType.TEXT_TO_IMAGE_RESULT) {
                type = AIGCGenerationParamType.T2I_TYPE
            } else {
                if (getState().resultType != CreationType.TEXT_TO_VIDEO_RESULT &&
                    getState().resultType != CreationType.AI_TRANSITION_RESULT) {
                    return
                }
                type = AIGCGenerationParamType.T2V_TYPE
            }
            // In this branch the reset happens before the observer is registered, the reverse of
            // the `showAllTypes` branch.
            updateGenerationState(this, type, AigcGenerationState(), true)
            // The subtype comes from the last item in the list. Only AI_TRANSITION is passed on;
            // any other subtype, or an empty list, observes with null.
            val subGenerateType = getState().itemListState?.value?.lastOrNull()?.param?.subGenerateType
            val entrySubType = if (subGenerateType == AIGCGenerationSubType.AI_TRANSITION) AIGCGenerationSubType.AI_TRANSITION else null
            getTaskApi().observeGeneration(type, entrySubType) { generationState ->
                updateGenerationState(this, type, generationState, false)
            }
        }
    }

    fun getTaskApi(): AigcPanelApi = aigcTaskApi

    override fun dismissPanel() {
        // Cancel the pending transition submission first, so it cannot submit after the panel is
        // dismissed.
        transitionJob?.cancel(null)
        // Template mode cancels both media types. Otherwise only TEXT_TO_IMAGE_RESULT cancels T2I,
        // and every other result type, transitions included, cancels T2V.
        if (isTemplateMode) {
            getTaskApi().cancel(AIGCGenerationParamType.T2I_TYPE)
            getTaskApi().cancel(AIGCGenerationParamType.T2V_TYPE)
        } else {
            val paramType = if (getState().resultType == CreationType.TEXT_TO_IMAGE_RESULT)
                AIGCGenerationParamType.T2I_TYPE
            else AIGCGenerationParamType.T2V_TYPE
            getTaskApi().cancel(paramType)
        }
        // A null slot id makes `refreshPanelState` skip its slot match, so loading is cleared for
        // whatever slot is current.
        refreshPanelState(false, null)
    }

    /**
     * Returns true whenever the panel state is one of the two shown states, SHOW or
     * SHOW_WITH_ANIMATION. `onResourceReady` uses it to refuse opening twice, and
     * `refreshPanelState` uses it to keep the toolbar locked.
     */
    override fun isGenerating(): Boolean {
        return getState().panelUiState == PanelUiState.SHOW || getState().panelUiState == PanelUiState.SHOW_WITH_ANIMATION
    }

    /**
     * Reverses `onResourceReady` in order: back handler, immersion style, save/cancel and preview
     * controls, slot selection, undo/redo, then hides the panel. `setPlayerPlaying(true)` pauses
     * the player and disables preview gestures.
     */
    override fun resetForExit() {
        SceneBackPressDispatcher.of(parentScene).removeCallback(backPressHandler)
        // Nullable cast: a null activity passes through, while a non-null activity of another type
        // throws `ClassCastException`.
        val activity = parentScene.mActivity as BaseEditActivity?
        if (activity != null) {
            TuxImmersionBarHelper.applyStyle(activity, ImmersionStyle.DEFAULT)
        }
        saveAndCancelApi?.setSaveAndCancelVisible(true)
        previewPanelApi?.setPreviewControlsVisible(true)
        cacheSelectedSlot(false)
        updateToolbarState(false, null)
        setState { it.copy(panelUiState = PanelUiState.HIDE) }
        setPlayerPlaying(true)
        hide()

        // Only `panelUiState` changed above, so `selectedItem` still holds the item that was
        // shown; its task is deleted by `epAIGCId`. Nothing is deleted when no item is selected.
        val mediaItem = getState().selectedItem ?: return
        getGenerationChecker()?.deleteTask(mediaItem.epAIGCId)
    }

    /**
     * Sends one page-show event per result type: image results report reference-image data, video
     * and transition results report the scenario. Any other result type sends nothing.
     */
    private fun reportResultPageShow() {
        val editModel = getEditModel() ?: return

        if (getState().resultType == CreationType.TEXT_TO_IMAGE_RESULT) {
            val selectedItem = getState().itemListState?.value?.firstOrNull { it.isSelected }
            // 1 when the selected item has a non-empty `imagePath`. A missing selected item also
            // counts as empty, giving 0 and an empty reference source.
            val isUploadReference = if (selectedItem?.param?.imagePath.isNullOrEmpty()) 0 else 1
            val referenceSource = if (isUploadReference != 0) selectedItem?.param?.imageSource else ""
            val component = getPlayerComponent()
            val source = enterSource
            val isFromResultPage = if (getParamProvider()?.isFromResultPage() == true) 1 else 0
            val remainCount = getState().t2iRemainCount ?: 0
            val itemCount = getState().itemListState?.value?.size ?: 0
            val builder = AigcEventReporter.createParams(editModel, component)
            builder.putString("enter_source", source)
            // `putInt` takes the value before the key, the reverse of `putString`.
            builder.putInt(isFromResultPage, "is_from_result_page")
            builder.putInt(remainCount, "left_generate_times")
            builder.putInt(itemCount, "generate_item_cnt")
            builder.putInt(isUploadReference, "is_upload_reference_image")
            builder.putString("reference_image_source", referenceSource ?: "")
            AigcMobLogger.onEvent("text_to_image_result_page_show", builder.params)
        } else if (getState().resultType == CreationType.TEXT_TO_VIDEO_RESULT ||
            getState().resultType == CreationType.AI_TRANSITION_RESULT) {
            val component = getPlayerComponent()
            val source = enterSource
            val isFromResultPage = if (getParamProvider()?.isFromResultPage() == true) 1 else 0
            val remainCount = getState().t2vRemainCount ?: 0
            val itemCount = getState().itemListState?.value?.size ?: 0
            // Transition results share the video event and differ only in the "scenerio" value.
            val isTransition = getState().resultType == CreationType.AI_TRANSITION_RESULT
            val builder = AigcEventReporter.createParams(editModel, component)
            builder.putString("enter_source", source)
            builder.putInt(isFromResultPage, "is_from_result_page")
            builder.putInt(remainCount, "left_generate_times")
            builder.putInt(itemCount, "generate_item_cnt")
            builder.putString("scenerio", if (isTransition) "transition" else "ai_create")
            AigcMobLogger.onEvent("text_to_video_result_page_show", builder.params)
        }
    }

    fun getGenerationChecker(): AigcGenerationChecker? = aigcGenerationChecker

    fun getParamProvider(): AigcCreationApi? = aigcParamProvider

    fun isAigcEnabled(): Boolean {
        return AigcPreferences.isEnabled()
    }

    fun isLoadingStateDisabled(): Boolean {
        return loadingStateDisabled
    }

    /**
     * Returns null when there is no player component; callers then skip slot lookups.
     */
    private fun getNleModel(): NLEModel? {
        val component = getPlayerComponent()
        if (component != null) {
            return NleComponentUtils.getNleModel(component)
        }
        return null
    }

    fun getNleEditor(): NLEEditor? {
        val component = getPlayerComponent()
        if (component != null) {
            return component.getEditorContext().getNleEditor()
        }
        return null
    }

    fun getEditModel(): VideoPublishEditModel? {
        return editorProLoaderApi?.getEditModel()
    }

    /**
     * The canvas value is used only when it is positive. For example, 3 returns 3, while 0, a
     * negative value or null falls back to `DimensionConstants.defaultValue()`.
     */
    fun getMaxGenerateCount(): Int {
        val canvasApi = epAdjustCanvasApi
        if (canvasApi != null) {
            val value = canvasApi.getCanvasValue()
            if (value != null && value > 0) {
                return value
            }
        }
        return DimensionConstants.defaultValue()
    }

    fun showAiCreateEntry() {
        // Sets the "bottom_item_root_ai_create" item to invisible and records a guide payload in
        // the AI_CREATE state.
        bottomBarApi?.getController()?.setItemVisible("bottom_item_root_ai_create", false)
        guideDisplayPayload = EpGuideDisplayPayload(GenerateTaskState.AI_CREATE)
    }

    // Remembers (save = true) or restores the track slot that was selected before the panel opened.
    private fun cacheSelectedSlot(save: Boolean) {
        if (save) {
            // Save path: the index is -1 when no slot is selected or the slot is not in the
            // selected track. The selection is then cleared with a null `SelectSlotEvent`.
            currentTrack = getPlayerComponent()?.getSelectedTrack()
            val selectedSlot = getPlayerComponent()?.getSelectedSlot()
            selectedSlotIndex = if (selectedSlot != null) currentTrack?.indexOfSlot(selectedSlot) ?: -1 else -1
            getPlayerComponent()?.let {
                it.getEventBus().post(SelectSlotEvent(null), "select_slot_event", false)
            }
        } else {
            // Restore path runs only for a saved index. The selection event is posted even if
            // `slotAt` returns null. `selectedSlotIndex` is not cleared afterwards, so a second
            // restore repeats it.
            val index = selectedSlotIndex
            if (index != -1) {
                val slot = currentTrack?.slotAt(index)
                getPlayerComponent()?.let {
                    it.getEventBus().post(SelectSlotEvent(slot, selectMode = 0), "select_slot_event", false)
                }
                if (slot != null) {
                    val generating = AigcSlotChecker.isGeneratingSlot(slot)
                    val placeholder = AigcSlotChecker.isPlaceholderSlot(slot)
                    // Generating or placeholder slots are reselected, but the video track refresh
                    // and selection update below are skipped for them.
                    if (generating || placeholder) {
                        return
                    }
                }
                previewPanelApi?.refreshTracks(arrayOf(TrackType.VIDEO), true)
                previewPanelApi?.updateTrackSelection(true, null, null, null)
            }
        }
    }

    /**
     * Does the same job as `cacheSelectedSlot(true)`, but keyed by slot id rather than the current
     * selection. It stores the first track holding a slot with that id and the slot's index within
     * it, for example slots [a, b, c] with id "b" give index 1. It then clears the selection.
     */
    private fun findTrackBySlot(slotId: String) {
        val component = getPlayerComponent()
        var track: NLETrack? = null
        if (component != null) {
            val model = NleComponentUtils.getNleModel(component)
            track = NleTrackUtils.getAllTracks(model).firstOrNull { candidate ->
                val slots = candidate.getSlotList()
                !slots.isEmpty() && slots.any { AigcSlotHelper.getSlotId(it) == slotId }
            }
        }
        currentTrack = track

        val component1 = getPlayerComponent()
        selectedSlotIndex = if (component1 != null) {
            val slot = AigcSlotHelper.findSlot(NleComponentUtils.getNleModel(component1), slotId)
            // -1 when there is no component, the slot is not found, or `currentTrack` is null.
            if (slot != null) currentTrack?.indexOfSlot(slot) ?: -1 else -1
        } else {
            -1
        }
        getPlayerComponent()?.let {
            it.getEventBus().post(SelectSlotEvent(null), "select_slot_event", false)
        }
    }

    /**
     * A null list falls back to the state's `selectedItem`. Otherwise the first selected item is
     * used, or else the last one; an empty list yields null.
     */
    private fun resolveSelectedItem(items: List<EditorProAIGCMediaItemModel>?): EditorProAIGCMediaItemModel? {
        val list = items ?: return getState().selectedItem
        return list.firstOrNull { it.isSelected } ?: list.lastOrNull()
    }

    /**
     * Order: ignore while the checker is busy; reuse a cached task found by request key; otherwise
     * spend quota if any remains; otherwise show the quota dialog.
     */
    fun regenerateMedia(items: List<EditorProAIGCMediaItemModel>?) {
        val checker = getGenerationChecker()
        if (checker != null && checker.isBusy()) return

        val item = resolveSelectedItem(items)
        // The key is trimmed, and a missing or blank key skips the cache lookup.
        val requestKey = item?.param?.generateReqKey?.trim() ?: ""
        if (!requestKey.isBlank()) {
            val editModel = getEditModel()
            val cachedTask = CropRatioUtils.findTask(requestKey,
                editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate)
            if (cachedTask != null) {
                val mediaKind = if (cachedTask.isVideo) AigcSource.VIDEO else AigcSource.IMAGE
                // The cached task's media kind picks the query source. Insertion happens only in
                // the query callback, after which this method returns.
                getTaskApi().queryTasks(mediaKind, listOf(requestKey), requestKey,
                    ComponentFlagsPlaceholder.REGENERATE.toString()) { insertGeneratedMedia(items) }
                return
            }
        }

        // Quota is chosen by item type: T2V with the AI_TRANSITION subtype uses
        // `transitionRemainCount`, other T2V uses `t2vRemainCount`, and anything else, including a
        // null item, uses `t2iRemainCount`.
        val remainCount: Int? = if (item?.type == AIGCGenerationParamType.T2V_TYPE) {
            if (item.param?.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                getState().transitionRemainCount
            } else {
                getState().t2vRemainCount
            }
        } else {
            getState().t2iRemainCount
        }
        // For example, a remaining count of 2 inserts directly, while 0 or null opens the quota
        // dialog.
        if (remainCount != null && remainCount > 0) {
            insertGeneratedMedia(items)
            return
        }
        openAiCreateDialog(this, remainCount)
    }

    fun retryMediaItem(sourceItem: EditorProAIGCMediaItemModel?) {
        // Falls back to the state's selected item and does nothing when both are null.
        val item = sourceItem ?: getState().selectedItem ?: return
        resultPreviewApi?.retry(item)
    }

    override fun onResourceReady(result: CreationType, id: String, slotId: String, isFlip: Boolean) {
        // The result is marked viewed before the visibility check, so even a rejected open records
        // it.
        getGenerationChecker()?.markViewed(id, toParamType(result))
        // While the panel is already shown, the new resource is only passed to `showErrorMessage`
        // and the panel is not reopened.
        if (isGenerating()) {
            showErrorMessage(id)
            return
        }

        // Every UI change from here on is undone by `resetForExit`.
        SceneBackPressDispatcher.of(parentScene).addCallback(this, backPressHandler)
        ViewUtils.applyImmersion(parentScene.mActivity as BaseEditActivity?)
        saveAndCancelApi?.setSaveAndCancelVisible(false)
        previewPanelApi?.setPreviewControlsVisible(false)

        // Records the track and slot index before the state changes, so `resetForExit` can restore
        // the selection later.
        findTrackBySlot(id)

        // Template mode lists items of every type. `hasMultiType` is true when the items span more
        // than one type, for example one T2I item and one T2V item.
        val allItems = resolveAllMediaItems(id, toParamType(result))
        val hasMultiType = allItems.distinctBy { it.type }.size > 1

        setState(ShowResultReducer(this, id, result, isFlip, hasMultiType))
        updateToolbarState(true, result)
        // Called again here so the observed types follow the `resultType` just set by the reducer.
        initGenerateEntries()

        val selectedType = getState().itemListState?.value?.firstOrNull { it.isSelected }?.type
        // Autoplay is requested only when the selected item is a video. Passing `forcePlay` false
        // lets the current position decide.
        seekPlayerToSlot(selectedType == AIGCGenerationParamType.T2V_TYPE, false)

        reportResultPageShow()
        show()
    }

    override fun showProgressText(text: String) {
        enterSource = if (text.length == 0) "ai_create" else text
    }

    override fun showErrorMessage(slotId: String) {
        // Acts only when `slotId` equals the panel's current slot, and writes that same slot id
        // back into a fresh state copy.
        if (getState().slotId != slotId) return
        setState { it.copy(slotId = slotId) }
    }

    fun createVideoFromResult() {
        val mediaItem = getState().selectedItem
        // The selected item's type decides which results are cleared. `startAiCreateSequence` runs
        // only after any replace confirmation.
        generateWithParamType(mediaItem?.type) { startAiCreateSequence() }
    }

    // Opens the creation panel to turn the current image result into a video.
    fun startAiCreateSequence() {
        // Exit runs first; it changes only `panelUiState`, so the selected item read next is still
        // the one that was shown.
        resetForExit()

        val mediaItem = getState().selectedItem
        val param: AIGCGenerationParam?
        if (mediaItem != null) {
            val nleModel = getNleModel()
            // Empty when there is no NLE model or the item's slot is no longer found.
            val uuid = if (nleModel != null) {
                AigcSlotHelper.findSlot(nleModel, mediaItem.param.epID)?.getUUID() ?: ""
            } else {
                ""
            }
            val sourceParam = mediaItem.param
            // Copies the item's generation settings, but takes `imagePath` from
            // `holderPicturePath`, marks the source as "t2i_result_page" and sets `isFromPicture`,
            // so the image becomes the video's reference.
            param = AIGCGenerationParam(
                mediaType = sourceParam.mediaType,
                imagePath = mediaItem.holderPicturePath,
                imageSource = "t2i_result_page",
                isFromPicture = true,
                imageReferenceMagic = sourceParam.imageReferenceMagic,
                promptDescription = sourceParam.promptDescription,
                stylePrompt = sourceParam.stylePrompt,
                styleEffectId = sourceParam.styleEffectId,
                styleName = sourceParam.styleName,
                stylePosition = sourceParam.stylePosition,
                duration = sourceParam.duration,
                aspectRatio = sourceParam.aspectRatio,
                epID = sourceParam.epID,
                epSlotUUID = uuid
            )
        } else {
            param = null
        }

        val component = getPlayerComponent()
        if (component != null) {
            // The launched panel gets the copy with an empty prompt and `imageToVideo` set. The
            // fallback below restores the param with its original prompt instead.
            val videoParam = param?.copy(promptDescription = "")
            val launchParams = ShowGenerateParams(component, getEditModel(), CreationType.TEXT_TO_VIDEO_CREATION,
                videoParam, getState().slotId, imageToVideo = true)
            PanelLauncher.launch(parentScene, component, AigcCreationPanel::class.java, launchParams)
            return
        }
        // Used only without a player component; the restored param, if any, is applied before
        // `showGenerate` opens the video creation.
        if (param != null) {
            getParamProvider()?.restoreParam(param)
        }
        getParamProvider()?.showGenerate(CreationType.TEXT_TO_VIDEO_CREATION, getState().slotId ?: "", enterSource,
            false, true, false, false, false)
    }

    // Locks preview gestures; pauses when forcePause is set, otherwise resumes if it was playing.
    fun setPlayerPlaying(forcePause: Boolean) {
        // Both branches disable preview gestures and lock and clear the play range.
        // `seekPlayerToSlot` later re-enables gestures and unlocks the range.
        getPlayerComponent()?.getPreviewApi()?.getGestureHandler()?.setEnabled(false)
        val player = getPlayerComponent()?.getPlayer()
        if (player != null) {
            val playing = player.isPlaying()
            player.setRangeLocked(true)
            player.clearPlayRange()
            if (forcePause) {
                player.pause(false)
            } else if (playing) {
                player.resume(false)
            }
        }
    }

    /**
     * While generating, undo and redo are disabled. Otherwise each follows the undo manager, and a
     * missing player component passes null as `enabled`.
     */
    fun updateToolbarState(generating: Boolean, resultType: CreationType?) {
        if (generating) {
            consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.UNDO), enabled = false)
            consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.REDO), enabled = false)
        } else {
            consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.UNDO),
                enabled = getPlayerComponent()?.let { it.getUndoRedoManager().canUndo() })
            consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.REDO),
                enabled = getPlayerComponent()?.let { it.getUndoRedoManager().canRedo() })
        }

        val selectedParamType = getState().itemListState?.value?.firstOrNull { it.isSelected }?.type
        val isT2v = selectedParamType == AIGCGenerationParamType.T2V_TYPE
        // Play/pause is disabled only for image results whose selected item is not T2V. For
        // example, an image result with a selected T2V item in all-types mode keeps it enabled.
        consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.PLAY_PAUSE),
            enabled = resultType != CreationType.TEXT_TO_IMAGE_RESULT || isT2v)
        consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.TIME_PROGRESS),
            visibility = if (generating) 4 else 0)
    }

    override fun onMediaItemUpdated(item: EditorProAIGCMediaItemModel, isGenerating: Boolean) {
        // Compared with `==`, so re-selecting an equal item does nothing.
        if (item == getState().selectedItem) return
        // Playback state and previous type are captured before the state change, because the seek
        // below depends on both.
        val wasPlaying: Boolean? = getPlayerComponent()?.getPlayer()?.isPlaying()

        val previousType = getState().selectedItem?.type
        val previousIsT2i = previousType == AIGCGenerationParamType.T2I_TYPE

        setState { it.copy(selectedItem = item) }
        if (isGenerating) {
            // A click event is reported only when the caller flags the change as generating. The
            // button name depends on the new item's type.
            reportGenerateClick(if (item.type == AIGCGenerationParamType.T2I_TYPE) "click_change_picture" else "click_video")
        }

        val isVideo = item.type == AIGCGenerationParamType.T2V_TYPE
        consoleBarApi?.updateConsoleBarItems(arrayOf(ConsoleBarItem.PLAY_PAUSE), enabled = isVideo)

        resultPreviewApi?.clearData()

        // An absent slot id is passed as an empty string.
        getGenerationChecker()?.selectItem(getState().slotId ?: "", item, "")

        // Player handling: an image pauses, then seeks without autoplay once the lifecycle allows;
        // an unfinished video pauses; a complete video seeks and autoplays if the player was
        // playing or the previous item was an image.
        if (isGenerating) {
            val player = getPlayerComponent()?.getPlayer()
            if (player != null) {
                if (item.type != AIGCGenerationParamType.T2V_TYPE) {
                    player.pause(false)
                    this.runWithLifecycle(Runnable { seekPlayerToSlot(false, false) })
                    return
                }
                if (item.status != EditorProAIGCMediaItemModelStatus.COMPLETE) {
                    player.pause(false)
                    return
                }
                seekPlayerToSlot(wasPlaying == true || previousIsT2i, true)
            }
        }
    }

    fun reportGenerateClick(clickButtonName: String) {
        val editModel = getEditModel() ?: return
        val mediaItem = getState().selectedItem ?: EditorProAIGCMediaItemModel()
        // The container type is derived from the ratio. "16:9" gives (16, 9), which is landscape,
        // and "9:16" is portrait. Equal parts, a ratio without exactly two parts, or one that does
        // not parse give (0, 0) and stay "square".
        val ratioParts = mediaItem.param.aspectRatio.split(":")
        val ratioValues: List<Float> = if (ratioParts.size == 2) {
            ratioParts.mapNotNull { it.toFloatOrNull() }
        } else {
            emptyList()
        }
        val (numerator, denominator) = if (ratioValues.size == 2)
            Pair(ratioValues[0], ratioValues[1])
        else Pair(0f, 0f)
        val param = mediaItem.param
        // Seconds divided by playback speed, where a null speed counts as 1.0. For example, a
        // duration of 6000 at speed 2.0 becomes 3.0, formatted as "3.0".
        val durationSec = (param.duration / 1000).toFloat() / (param.speed ?: 1.0f)
        val durationStr = "%.1f".format(Locale.getDefault(), durationSec)

        var containerType = "square"
        // The image event is sent only in single-type mode with TEXT_TO_IMAGE_RESULT. Other
        // single-type results that are neither video nor transition return without any event, and
        // all-types mode falls through to the video event.
        if (!getState().showAllTypes && getState().resultType != CreationType.TEXT_TO_VIDEO_RESULT &&
            getState().resultType != CreationType.AI_TRANSITION_RESULT) {
            if (getState().resultType == CreationType.TEXT_TO_IMAGE_RESULT) {
                // With a reference image the ratio is reported as "original", and the upload flag
                // and image source follow.
                val aspectRatio = if (mediaItem.param.imagePath.length > 0) "original" else mediaItem.param.aspectRatio
                val isUploadReference: Int
                val imageSource: String?
                if (mediaItem.param.imagePath.length > 0) {
                    isUploadReference = 1
                    imageSource = mediaItem.param.imageSource
                } else {
                    isUploadReference = 0
                    imageSource = ""
                }
                val component = getPlayerComponent()
                val source = enterSource
                val isFromResultPage = if (getParamProvider()?.isFromResultPage() == true) 1 else 0
                val remainCount = getState().t2iRemainCount ?: 0
                val itemCount = getState().itemListState?.value?.size ?: 0
                if (numerator != denominator) {
                    containerType = if (numerator > denominator) "landscape" else "portrait"
                }
                val builder = AigcEventReporter.createParams(editModel, component)
                builder.putString("enter_source", source)
                builder.putInt(isFromResultPage, "is_from_result_page")
                builder.putInt(remainCount, "left_generate_times")
                builder.putInt(itemCount, "generate_item_cnt")
                builder.putString("click_button_name", clickButtonName)
                builder.putString("picture_id", mediaItem.serverDownloadUrl)
                builder.putString("container_type", containerType)
                builder.putString("prompt_content", mediaItem.param.promptDescription)
                builder.putString("aspect_ratio", aspectRatio)
                builder.putString("ai_image_style_resource_id", mediaItem.param.styleEffectId)
                builder.putString("ai_image_style_resource_name", mediaItem.param.styleName)
                builder.putString("task_id", mediaItem.serverTaskId)
                builder.putInt(isUploadReference, "is_upload_reference_image")
                builder.putString("reference_image_source", imageSource ?: "")
                AigcMobLogger.onEvent("click_text_to_image_result_page", builder.params)
            }
            return
        }

        val component = getPlayerComponent()
        val source = enterSource
        val isFromResultPage = if (getParamProvider()?.isFromResultPage() == true) 1 else 0
        val remainCount = getState().t2vRemainCount ?: 0
        val itemCount = getState().itemListState?.value?.size ?: 0
        if (numerator != denominator) {
            containerType = if (numerator > denominator) "landscape" else "portrait"
        }
        val isTransition = mediaItem.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION
        val builder = AigcEventReporter.createParams(editModel, component)
        builder.putString("enter_source", source)
        builder.putInt(isFromResultPage, "is_from_result_page")
        builder.putInt(remainCount, "left_generate_times")
        builder.putInt(itemCount, "generate_item_cnt")
        builder.putString("click_button_name", clickButtonName)
        builder.putString("video_id", mediaItem.serverDownloadUrl)
        builder.putString("container_type", containerType)
        builder.putString("prompt_content", mediaItem.param.promptDescription)
        builder.putString("aspect_ratio", mediaItem.param.aspectRatio)
        builder.putString("duration", durationStr)
        builder.putString("task_id", mediaItem.serverTaskId)
        builder.putString("scenerio", if (isTransition) "transition" else "ai_create")
        // The tool name is added only when the edit model has an AI generation type and the item's
        // slot is an AI video slot; a null component passes a null slot to the check.
        val generationType = PlaygroundMobServiceLoader.get()?.getAiGenerationType(editModel) ?: AIGenerationType.NONE
        if (generationType != AIGenerationType.NONE && AigcSlotChecker.isAiVideoSlot(
                component?.let { NleSlotUtils.findSlot(NleComponentUtils.getNleModel(it), mediaItem.slotId) })) {
            builder.putString("ai_video_tool_name", AIVideoToolNames.nameOf(generationType))
        }
        AigcMobLogger.onEvent("click_text_to_video_result_page", builder.params)
    }

    fun recreateWithItems(items: List<EditorProAIGCMediaItemModel>?) {
        // Same confirmation flow as `createVideoFromResult`, but a new creation follows.
        val item = resolveSelectedItem(items)
        generateWithParamType(item?.type) { startNewCreation(items) }
    }

    fun retryWithConfirm(item: EditorProAIGCMediaItemModel) {
        generateWithParamType(item.type) { retryMediaItem(item) }
    }

    /**
     * Exits first. A T2V `mediaType` opens video creation, and anything else, including a null
     * param, opens image creation. The launched panel restores the old param, while without a
     * player component `restoreParam` does the same before `showGenerate`.
     */
    fun startNewCreation(items: List<EditorProAIGCMediaItemModel>?) {
        resetForExit()
        val item = resolveSelectedItem(items)
        val param = item?.param
        val mediaType = param?.mediaType
        val creationType = if (mediaType == AIGCGenerationParamType.T2V_TYPE) {
            CreationType.TEXT_TO_VIDEO_CREATION
        } else {
            CreationType.TEXT_TO_IMAGE_CREATION
        }
        val component = getPlayerComponent()
        if (component != null) {
            val launchParams = ShowGenerateParams(component, getEditModel(), creationType, param, getState().slotId,
                fromResultPage = true, restoreParams = true)
            PanelLauncher.launch(parentScene, component, AigcCreationPanel::class.java, launchParams)
            return
        }
        if (param != null) {
            getParamProvider()?.restoreParam(param)
        }
        getParamProvider()?.showGenerate(creationType, getState().slotId ?: "", enterSource,
            true, false, false, false, false)
    }

    fun reportRegenerate(event: AigcTaskEvent) {
        val editModel = getEditModel() ?: return
        // Item lookup order: the selected model item matching the event's `epAIGCId`, then the
        // state's selected item, then a blank item, so the report is still sent.
        val mediaItem = editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList
            .firstOrNull { it.epAIGCId == event.epAIGCId && it.isSelected }
            ?: getState().selectedItem
            ?: EditorProAIGCMediaItemModel()
        val source = event.source
        // Only T2I and T2V sources are reported; any other source sends nothing.
        if (source == Source.EDITOR_PRO_AIGC_T2I) {
            val aspectRatio = if (mediaItem.param.imagePath.length > 0) "original" else mediaItem.param.aspectRatio
            val isUploadReference: Boolean
            val imageSource: String?
            if (mediaItem.param.imagePath.length > 0) {
                isUploadReference = true
                imageSource = mediaItem.param.imageSource
            } else {
                isUploadReference = false
                imageSource = ""
            }
            val component = getPlayerComponent()
            val entry = enterSource
            val isFromResultPage = getParamProvider()?.isFromResultPage() ?: false
            val param = mediaItem.param
            // An empty style id is reported as "1".
            val styleEffectId = if (param.styleEffectId.length == 0) "1" else param.styleEffectId
            val remainCount = getState().t2iRemainCount ?: 0
            val taskId = event.taskId ?: ""
            AigcEventReporter.reportT2iRegenerate(editModel, component, entry, isFromResultPage, aspectRatio,
                param.promptDescription, styleEffectId, mediaItem.param.styleName, remainCount, "regenerate", taskId,
                isUploadReference, imageSource, null, null, null)
        } else if (source == Source.EDITOR_PRO_AIGC_T2V) {
            // Count of images currently selected in the creation API, 0 when unavailable.
            val selectedImageCount = getParamProvider()?.getSelectedImages()?.getValue()?.size ?: 0
            val advancedModel = v4.isAdvancedModel(editModel)
            // True only when the item has more than one image path.
            val multiImage = if (!mediaItem.param.imagePathList.isEmpty()) {
                mediaItem.param.imagePathList.size > 1
            } else {
                false
            }
            val component = getPlayerComponent()
            val entry = enterSource
            val isFromResultPage = getParamProvider()?.isFromResultPage() ?: false
            val param = mediaItem.param
            val context = parentScene.getSceneContext()
            // The label comes from the duration option at the item's duration index. It is empty
            // without a context or when no option matches.
            val durationLabel = if (context != null) {
                val options = DurationOptions.getOptions(context, advancedModel, multiImage)
                val option = ListUtils.elementAtOrNull(
                    DurationOptions.indexOf(mediaItem.param.duration, advancedModel, multiImage), options)
                option?.label ?: ""
            } else {
                ""
            }
            val remainCount = getState().t2vRemainCount ?: 0
            val taskId = event.taskId ?: ""
            val hasReferenceImage = if (mediaItem.param.imagePath.length > 0) 1 else 0
            val imageSource = mediaItem.param.imageSource
            val imageReferenceAI = if (mediaItem.param.imageReferenceAI) 1 else 0
            AigcEventReporter.reportT2vRegenerate(editModel, component, entry, isFromResultPage, param.aspectRatio,
                param.promptDescription, durationLabel, remainCount, "regenerate", taskId, hasReferenceImage,
                imageSource, imageReferenceAI, selectedImageCount, null, null, null, null)
        }
    }

    /**
     * Sends a per-source result event for T2I or T2V. It then sends a quality report for every
     * event, whatever its source.
     */
    fun reportTaskResult(event: AigcTaskEvent) {
        val editModel = getEditModel() ?: return
        // Cost is the event's end time minus its start time.
        val costTime = event.endTime - event.startTime
        // Same item lookup as `reportRegenerate`: matching selected model item, then the state's
        // item, then a blank item.
        val mediaItem = editModel.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList
            .firstOrNull { it.epAIGCId == event.epAIGCId && it.isSelected }
            ?: getState().selectedItem
            ?: EditorProAIGCMediaItemModel()
        // A non-empty path list wins. For example, two paths give 2, a single `imagePath` gives 1,
        // and no reference gives 0.
        val referenceCount = if (!mediaItem.param.imagePathList.isEmpty()) {
            mediaItem.param.imagePathList.size
        } else if (mediaItem.param.imagePath.length > 0) {
            1
        } else {
            0
        }
        val param = mediaItem.param
        val isTransition = param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION
        val generateReqKey = param.generateReqKey
        val modelName = param.modelName
        val source = event.source
        // "success" becomes "fail" only when the event is flagged failed. The error code and
        // message stay empty without an error object.
        var result = "success"
        var errorMessage = ""
        if (source == Source.EDITOR_PRO_AIGC_T2I) {
            val aspectRatio = param.aspectRatio
            val isUploadReference: Boolean
            val imageSource: String?
            if (param.imagePath.length > 0) {
                isUploadReference = true
                imageSource = mediaItem.param.imageSource
            } else {
                isUploadReference = false
                imageSource = ""
            }
            val component = getPlayerComponent()
            val entry = enterSource
            val isFromResultPage = getParamProvider()?.isFromResultPage() ?: false
            val promptDescription = mediaItem.param.promptDescription
            var styleEffectId = mediaItem.param.styleEffectId
            if (styleEffectId.length == 0) {
                styleEffectId = "1"
            }
            val styleName = mediaItem.param.styleName
            val remainCount = getState().t2iRemainCount ?: 0
            val taskId = event.taskId ?: ""
            if (event.isFailed) {
                result = "fail"
            }
            val errorCode = event.error?.errorCode?.toString() ?: ""
            event.error?.errorMessage?.let { errorMessage = it }
            AigcEventReporter.reportT2iResult(editModel, component, entry, isFromResultPage, aspectRatio,
                promptDescription, styleEffectId, styleName, remainCount, taskId, result, costTime, errorCode,
                errorMessage, isUploadReference, imageSource, referenceCount, generateReqKey, modelName)
        } else if (source == Source.EDITOR_PRO_AIGC_T2V) {
            val advancedModel = v4.isAdvancedModel(editModel)
            val multiImage = if (!mediaItem.param.imagePathList.isEmpty()) {
                mediaItem.param.imagePathList.size > 1
            } else {
                false
            }
            val promptSource = mediaItem.param.promptSource
            val userPromptSource = PromptSource.BY_USER.value
            // "modify" only when the prompt source equals the BY_USER value; a null or any other
            // source gives "default".
            val promptMode = if (promptSource != null && promptSource == userPromptSource) "modify" else "default"
            // Any rewrite type other than CREATIVE is reported as "precise".
            val rewriteMode = if (mediaItem.param.rewriteType == RewriteType.CREATIVE.id) "creative" else "precise"
            val durationSeconds = mediaItem.param.duration / 1000
            val component = getPlayerComponent()
            val entry = enterSource
            val isFromResultPage = getParamProvider()?.isFromResultPage() ?: false
            val aspectRatio = mediaItem.param.aspectRatio
            val promptDescription = mediaItem.param.promptDescription
            val context = parentScene.getSceneContext()
            // Falls back to the formatted duration string when no matching option label exists.
            val durationLabel: String = run {
                if (context != null) {
                    val options = DurationOptions.getOptions(context, advancedModel, multiImage)
                    val option = ListUtils.elementAtOrNull(
                        DurationOptions.indexOf(mediaItem.param.duration, advancedModel, multiImage), options)
                    val label = option?.label
                    if (label != null) {
                        return@run label
                    }
                }
                // The fallback formats the whole seconds from `durationSeconds` into a string
                // resource, and is empty without a context.
                val fallbackContext = parentScene.getSceneContext()
                if (fallbackContext != null) {
                    fallbackContext.getString(R.string.nh4, durationSeconds.toString())
                } else {
                    ""
                }
            }
            val remainCount = getState().t2vRemainCount ?: 0
            val taskId = event.taskId ?: ""
            val hasReferenceImage = if (mediaItem.param.imagePath.length > 0) 1 else 0
            val imageSource = mediaItem.param.imageSource
            val imageReferenceAI = if (mediaItem.param.imageReferenceAI) 1 else 0
            if (event.isFailed) {
                result = "fail"
            }
            val errorCode = event.error?.errorCode?.toString() ?: ""
            event.error?.errorMessage?.let { errorMessage = it }
            AigcEventReporter.reportT2vResult(editModel, component, entry, isFromResultPage, aspectRatio,
                promptDescription, durationLabel, remainCount, taskId, hasReferenceImage, imageSource,
                imageReferenceAI, result, costTime, errorCode, errorMessage, referenceCount, isTransition,
                promptMode, generateReqKey, modelName, rewriteMode)
        }
        // Kind by type and reference count. T2I: 0 gives text2image, else image2image. Other
        // types: 0 gives text2video, 1 gives image2video, 2 or more gives fl2video.
        val generationKind = if (mediaItem.param.mediaType == AIGCGenerationParamType.T2I_TYPE) {
            if (referenceCount == 0) "text2image" else "image2image"
        } else {
            when (referenceCount) {
                0 -> "text2video"
                1 -> "image2video"
                else -> "fl2video"
            }
        }
        val errorText = PromptDialogHelper.getErrorMessage(event.error)
        val failed = event.isFailed
        // The failure code is passed only for failed events. The success flag is the negation of
        // `isFailed`.
        val failedCode: Int? = if (failed) event.error?.errorCode else null
        AigcQualityReporter.report(generationKind, referenceCount, mediaItem.param.totalQuota,
            mediaItem.param.remainQuota, generateReqKey, !failed, failedCode, errorText, costTime, event.waitDuration)
    }

    /**
     * Needs a current slot id and a resolved item param, and returns silently otherwise.
     */
    fun insertGeneratedMedia(items: List<EditorProAIGCMediaItemModel>?) {
        val slotId = getState().slotId ?: return
        val item = resolveSelectedItem(items)
        val param = item?.param ?: return
        val pendingTaskId = getGenerationChecker()?.getPendingTaskId(slotId, null)
        val nleModel = getNleModel()
        val slot = if (nleModel != null) {
            AigcSlotHelper.findSlot(nleModel, getState().slotId ?: "")
        } else {
            null
        }
        val mainTrack = getNleModel()?.getMainTrack()
        // The slot's index in the main track is 0 when there is no main track. A missing slot is
        // looked up as a blank `NLETrackSlot`.
        val slotIndex = if (mainTrack != null) mainTrack.indexOfSlot(slot ?: NLETrackSlot()) else 0
        // With a pending task, insertion waits for the replace dialog's confirmation. That path
        // skips both the loading state and the result clearing done below.
        if (pendingTaskId != null && pendingTaskId.length > 0) {
            PromptDialogHelper.showReplaceDialog(parentScene.requireActivity()) {
                doInsertTransitionMedia(param, slotIndex)
            }
            return
        }
        // Otherwise loading is shown and the slot's results of that media type are cleared, with
        // the selection cached, before inserting.
        refreshPanelState(true, null)
        getGenerationChecker()?.clearResults(slotId, param.mediaType, DeleteOptions(cacheSelection = true))
        doInsertTransitionMedia(param, slotIndex)
    }

    /**
     * Only TEXT_TO_IMAGE_RESULT maps to T2I; every other value, null included, maps to T2V.
     */
    fun toParamType(resultType: CreationType?): AIGCGenerationParamType {
        if (resultType == CreationType.TEXT_TO_IMAGE_RESULT) {
            return AIGCGenerationParamType.T2I_TYPE
        }
        return AIGCGenerationParamType.T2V_TYPE
    }

    fun applyGenerationParam(param: AIGCGenerationParam) {
        val slotId = getState().slotId ?: return
        val checker = getGenerationChecker()
        // `epID` is always set to the current slot. `replaceExisting` is added when the checker
        // reports this slot already generated for the param.
        val slotParam = if (checker != null && checker.hasGeneratedSlot(slotId, param)) {
            param.copy(epID = slotId, replaceExisting = true)
        } else {
            param.copy(epID = slotId)
        }
        val nleModel = getNleModel()
        // The slot is marked generating in the NLE model before submission, so the timeline
        // reflects the pending task.
        if (nleModel != null) {
            val slot = AigcSlotHelper.findSlot(nleModel, slotId)
            if (slot != null) {
                SlotStateUpdater.markGenerating(nleModel, slot, true)
            }
        }
        getTaskApi().submit(slotParam, true, AigcSubmitCallback(this, slotParam))
    }

    // For AI transitions the neighbouring main-track slots are resolved before submitting.
    fun doInsertTransitionMedia(param: AIGCGenerationParam, slotIndex: Int) {
        // Without a current slot nothing is submitted.
        if (getState().slotId == null) return
        if (param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
            var transitionParam = param
            // Cancel any earlier transition job so only this one can submit.
            transitionJob?.cancel(null)
            // Neighbours are found on the main track. For example, with index 3 the previous slot
            // is 2 and the next is 4 while the panel's slot still exists. If it has been removed,
            // slot 3 itself is taken as the next neighbour.
            val previousSlot = getNleModel()?.getMainTrack()?.slotAt(slotIndex - 1)
            val nleModel = getNleModel()
            val nextSlot = if (nleModel != null &&
                AigcSlotHelper.findSlot(nleModel, getState().slotId ?: "") != null) {
                getNleModel()?.getMainTrack()?.slotAt(slotIndex + 1)
            } else {
                getNleModel()?.getMainTrack()?.slotAt(slotIndex)
            }
            // Only when both neighbours exist is the param enriched with the boundary slots inside
            // the coroutine before submitting. Otherwise it is submitted unchanged.
            if (previousSlot != null && nextSlot != null) {
                transitionJob = lifecycleScope.launch {
                    transitionParam = AigcTransitionHelper.withBoundarySlots(transitionParam, previousSlot, nextSlot)
                    applyGenerationParam(transitionParam)
                }
                return
            }
            applyGenerationParam(transitionParam)
            return
        }
        applyGenerationParam(param)
    }

    /**
     * Returns early without an NLE model, a matching slot or a player. It re-enables gestures and
     * unlocks the range that `setPlayerPlaying` locked.
     */
    fun seekPlayerToSlot(autoPlay: Boolean, forcePlay: Boolean) {
        val nleModel = getNleModel() ?: return
        val slot = AigcSlotHelper.findSlot(nleModel, getState().slotId ?: "") ?: return
        getPlayerComponent()?.getPreviewApi()?.getGestureHandler()?.setEnabled(true)
        val player = getPlayerComponent()?.getPlayer() ?: return
        player.clearPlayRange()
        player.setRangeLocked(false)
        val range = LongArray(2)
        // The range comes from the currently selected track, or from a blank `NLETrack` when none
        // is selected.
        val track = getPlayerComponent()?.getSelectedTrack() ?: NLETrack()
        SlotTimeUtils.getSlotRange(track, slot, range)
        // Both ends are trimmed. For example, a range of [0, 5000000] gives start 1000 and end
        // 4970000. The position is compared against end / 1000, which is 4970.
        val start = range[0] + 1000L
        val end = range[1] - 30000L
        val beforeEnd = player.getCurrentPosition() < end / 1000L
        // Without autoplay the range is only set. With autoplay, the last `playRange` flag is true
        // when forced or when the position is before that bound, and false otherwise.
        if (!autoPlay) {
            player.setPlayRange(start, end, true)
            return
        }
        if (forcePlay || beforeEnd) {
            player.playRange(start, end, true, true)
            return
        }
        player.playRange(start, end, true, false)
    }

    /**
     * Template mode drops the type filter. Only LOADING, COMPLETE and ERROR items are returned,
     * and a missing checker gives an empty list.
     */
    fun resolveAllMediaItems(id: String, paramType: AIGCGenerationParamType?): List<EditorProAIGCMediaItemModel> {
        val type = if (isTemplateMode) null else paramType
        val items = getGenerationChecker()?.getItems(id, type,
            listOf(EditorProAIGCMediaItemModelStatus.LOADING, EditorProAIGCMediaItemModelStatus.COMPLETE,
                EditorProAIGCMediaItemModelStatus.ERROR))
        return items ?: emptyList()
    }

    fun refreshPanelState(loading: Boolean, slotId: String?) {
        // A non-empty slot id that differs from the current slot is ignored; a null or empty id
        // applies to the current slot.
        if (StringUtils.isNotEmpty(slotId) && getState().slotId != slotId) {
            return
        }
        if (isGenerating()) {
            updateToolbarState(true, getState().resultType)
        }
        // When loading is disabled by preference, the toolbar update above still happens but
        // `isLoading` is never written.
        if (isLoadingStateDisabled()) {
            return
        }
        setState { it.copy(isLoading = loading) }
    }

    // Asks for confirmation before replacing a slot that still has a pending task.
    override fun generateWithParamType(paramType: AIGCGenerationParamType?, onSuccess: Function0<Unit>) {
        // Without a current slot, `onSuccess` is never called.
        val slotId = getState().slotId ?: return
        val checker = getGenerationChecker()
        if (checker != null) {
            // With a pending task, `ReplaceConfirmCallback` receives the task, slot, type and
            // `onSuccess`, and nothing more happens here.
            val pendingTaskId = checker.getPendingTaskId(slotId, null)
            if (pendingTaskId != null && pendingTaskId.length > 0) {
                PromptDialogHelper.showReplaceDialog(parentScene.requireActivity(),
                    ReplaceConfirmCallback(this, pendingTaskId, slotId, paramType, onSuccess))
                return
            }
        }
        // Results are cleared before `onSuccess` runs, so the follow-up starts from an empty
        // result set for that type.
        getGenerationChecker()?.clearResults(slotId, paramType, DeleteOptions(cacheSelection = true))
        onSuccess.invoke()
    }

    /**
     * AI_TRANSITION wins regardless of param type. After that, T2I gives the image result and
     * everything else, null included, gives the video result.
     */
    fun toResultType(paramType: AIGCGenerationParamType?, generateType: AIGCGenerationSubType?): CreationType {
        if (generateType == AIGCGenerationSubType.AI_TRANSITION) {
            return CreationType.AI_TRANSITION_RESULT
        }
        if (paramType == AIGCGenerationParamType.T2I_TYPE) {
            return CreationType.TEXT_TO_IMAGE_RESULT
        }
        return CreationType.TEXT_TO_VIDEO_RESULT
    }

    companion object {

        @JvmStatic
        fun openAiCreateDialog(panel: AigcResultPanel2, remainCount: Int?) {
            val error = GenerateResultError(errorType = 5, index = remainCount ?: 0)
            val activity = panel.parentScene.mActivity
            if (activity != null) {
                PromptDialogHelper.showErrorDialog(activity, error)
            }
            AigcEventReporter.reportQuotaExhausted(panel.getEditModel(), panel.getPlayerComponent(), "ai_create")
        }

        @JvmStatic
        fun updateGenerationState(
            panel: AigcResultPanel2,
            type: AIGCGenerationParamType,
            generationState: AigcGenerationState,
            reset: Boolean
        ) {
            val subGenerateType = panel.getState().itemListState?.value?.lastOrNull()?.param?.subGenerateType
            if (subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                panel.setState { it.copy(transitionGenerationState = generationState, generationStateReset = reset) }
                return
            }
            if (type == AIGCGenerationParamType.T2I_TYPE) {
                panel.setState { it.copy(imageGenerationState = generationState, generationStateReset = reset) }
            } else if (type == AIGCGenerationParamType.T2V_TYPE) {
                panel.setState { it.copy(videoGenerationState = generationState, generationStateReset = reset) }
            }
        }
    }
}
