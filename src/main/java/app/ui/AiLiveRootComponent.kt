/*
 * Runs the AI image-to-video prompt sheet inside the video editor. It pulls required and optional
 * editor services from the DI container, slides the sheet in and out with transition states, and
 * turns prompt submissions, retries and cancels into I2VRequest calls on taskHandler. Entry points
 * such as onAction, onChangeMedia, onRefresh and onCancel store an action in pendingTransaction
 * before show(), which throws without one, and then reset it. hide() reads stateProvider, which
 * finishWith replaces only for the duration of that call. Prompt updates go through showPrompt
 * into both the view state and the edit model's page cache.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.ailive.RecommendMusicMobParams
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

/**
 * AI 生视频逻辑组件
 */
class AiLiveRootComponent(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost3,
) : UISlotComponent<AILiveEditViewModel, AiLivePhotoScene, AiLiveParams, AILivePhotoActions>(sceneHost),
        AILiveEditViewModel,
        ApiComponentOwner {

    /**
     * Holds the coroutine launched by setLoading. While it is still active, later setLoading calls
     * return early instead of starting a second refresh-and-apply pass.
     */
    private var updateJob: Job? = null

    override val sceneFactory: () -> AiLivePhotoScene = { AiLivePhotoScene() }

    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Resolved once, on first read, from the preview API's audio editor draft session. If the
     * preview API or session is missing at that moment, the cached value stays null for the life
     * of the component.
     */
    val editorWrapper: NleEditorHolder? by lazy {
        editPreviewApi?.audioEditor?.draftSession?.let { EditorResolver.resolve(it) }
    }

    /**
     * Also lazy, so it keeps whatever editorWrapper held when it was first read; findMainTrackSlot
     * depends on it.
     */
    val nleEditor: NLEEditor? by lazy {
        editorWrapper?.editor
    }

    val baseEditToolbarApi: BaseEditToolbarApi? by DiDelegates.inject(diContainer, BaseEditToolbarApi::class.java, null)

    /**
     * Dependencies injected with injectOptional are nullable, and every use of them below goes
     * through a safe call or an explicit null check.
     */
    val editPreviewApi: TiktokEditPreviewApi? by DiDelegates.injectOptional(diContainer, TiktokEditPreviewApi::class.java, null)

    private val privacySettingApi: PrivacySettingApi? by DiDelegates.injectOptional(diContainer, PrivacySettingApi::class.java, null)

    private val aiLiveEntranceApi: AILiveEntranceApi by DiDelegates.inject(diContainer, AILiveEntranceApi::class.java, null)

    val aiLivePromptApi: AILivePromptApi? by DiDelegates.injectOptional(diContainer, AILivePromptApi::class.java, null)

    val aiLiveSheetApi: AILiveSheetApi by DiDelegates.inject(diContainer, AILiveSheetApi::class.java, null)

    val taskHandler: AILiveTaskApi by DiDelegates.inject(diContainer, AILiveTaskApi::class.java, null)

    val aiLiveResultTipApi: AILiveResultTipApi by DiDelegates.inject(diContainer, AILiveResultTipApi::class.java, null)

    private val livePhotoEditApi: LivePhotoEditApi? by DiDelegates.injectOptional(diContainer, LivePhotoEditApi::class.java, null)

    val aiLiveQuotaApi: AILiveQuotaLogicApi? by DiDelegates.injectOptional(diContainer, AILiveQuotaLogicApi::class.java, null)

    val mixEditingMaterialAiAliveApi: MixEditingMaterialAiAliveApi? by DiDelegates.injectOptional(
        diContainer,
        MixEditingMaterialAiAliveApi::class.java,
        null
    )

    private val lighteningMusicApi: LighteningMusicApi? by DiDelegates.injectOptional(diContainer, LighteningMusicApi::class.java, null)

    val retouchApiComponent: RetouchApiComponent? by DiDelegates.injectOptional(diContainer, RetouchApiComponent::class.java, null)

    private val editAiLiveToolbarApi: EditAIAliveToolbarApi? by DiDelegates.injectOptional(diContainer, EditAIAliveToolbarApi::class.java, null)

    private val handleResultApi: AILiveHandleResultApi? by DiDelegates.injectOptional(diContainer, AILiveHandleResultApi::class.java, null)

    val updatedModelApi: AILiveUpdatedModelApi by DiDelegates.inject(diContainer, AILiveUpdatedModelApi::class.java, null)

    val musicController: IEditMusicController? by DiDelegates.injectOptional(diContainer, IEditMusicController::class.java, null)

    /**
     * Collects the Rx subscriptions made in bindPromptApi so that onDestroy can release them
     * together.
     */
    private val disposables = DisposableBag()

    private val dialogStateHolder = g0<NoOpEvent>(null)

    override val dialogState: LazyValue<NoOpEvent> = dialogStateHolder

    /**
     * Emits one Unit through events each time onSubmit runs.
     */
    private val eventSource = EventEmitter<Unit>()

    override val events: LiveEvent<Unit> = eventSource

    /**
     * The action that triggered the current show. onAction sets it before calling show() and
     * resets it to AILiveNoneAction afterwards, so calling show() any other way throws.
     */
    var pendingTransaction: AILiveAction = AILiveNoneAction

    /**
     * Describes why and how the sheet is leaving; hide() branches on its action and hideReason. It
     * starts as the shared provider value, is replaced per action in onAction, and is swapped only
     * temporarily in finishWith.
     */
    private var stateProvider: AILivePhotoHideTransaction = ModelChecker3.aiLiveProvider.value as AILivePhotoHideTransaction

    /**
     * Read from config once and passed to addMaterial in refreshLivePhotoState.
     */
    val maxCount: Int by lazy { AILiveMaterialConfig.getMaxCount() }

    override val viewProvider: () -> AiLiveParams = { AiLiveParams.create() }

    override val eventProvider: () -> AILivePhotoActions = { AILivePhotoActions(this) }

    /**
     * Registered with taskHandler in observeLiveData so that task progress can call back into this
     * component.
     */
    private val innerListener: AILivePhotoInnerListener by lazy { AILivePhotoInnerListener(this) }

    /**
     * Seeds the view state and the page cache with the prompt stored for the edit model. onCreate
     * calls it before any observer is registered.
     */
    private fun showInitialPrompt() {
        showPrompt(PromptUtils.getCurrentPrompt(editModel))
    }

    // Whether the recommended music panel should be opened once the sheet is hidden
    private fun canShowGenerateSheet(transaction: AILivePhotoHideTransaction): Boolean {
        // Returns false whenever AV music is already attached. Because && binds tighter than ||,
        // the GENERATE check only applies to the first clause. For example, with an auto-shown
        // AILiveAutoShowAction, hideReason CANCEL, support enabled and generateSidebarType 2, the
        // result is true through the second clause.
        if (!hasNoAvMusic()) return false
        return (transaction.action.isAutoShow() || ContentInfoUtils.isSuccessful(editModel)) && transaction.hideReason == HideReason.GENERATE
                || AiLiveSupportCheck.isEnabled() && editModel.aiLivePhotoModel.mobParam.generateSidebarType == 2 && transaction.action is AILiveAutoShowAction
    }

    /**
     * True when no AV music can be extracted from the creative model's music model.
     */
    private fun hasNoAvMusic() = MusicBeanUtilKt.extractAVMusic(editModel.creativeModel.musicBuzModel) == null

    /**
     * Returns silently when no editor can be resolved or the host has no scene context. The editor
     * is resolved again here instead of through the lazy fields. The source path, the video-editor
     * prompt source, and the edit and creative models are packed into one Bundle for the new page.
     */
    private fun openNewPromptPage() {
        val editor = editPreviewApi?.audioEditor
                ?.draftSession
                ?.let { EditorResolver.resolve(it) }
                ?.editor
                ?: return
        val context = sceneHost.sceneContext ?: return
        val bundle = Bundle()
        val sourcePath = TrackUtils.getSourcePath(editModel, editor.LJIIIIZZ())
        BundleExt.putParcelable(
            bundle,
            "ai_live_new_prompt_model",
            NewPromptPageModel(sourcePath, PromptSource2.VIDEO_EDITOR)
        )
        ContentInfoUtils.putModelIntoBundle(bundle, editModel)
        CreativeModelUtils.putCreativeModelIntoBundle(bundle, editModel.creativeModel)

        SceneLauncher.openInEditor(context, bundle)
    }

    /**
     * Resets the prompt input, then places the sheet one screen height down before super.show()
     * and animates the offset back to 0, so it slides up. The completion callback binds the prompt
     * API and, for auto-show actions, runs handleAutoApply. Animation is enabled when the
     * experiment value is above 0 or the action is not auto-show.
     */
    private fun showInternal(pending: AILiveAction) {
        aiLivePromptApi?.resetPrompt()
        animateTransition(AiLiveTransition(1f, 0f, ScreenUtils.getScreenHeight()))

        super.show()

        animateTransition(
            AiLiveTransition(
                1f,
                0f,
                0f,
                ExperimentManager.getInstance().getIntValue(31744, 0, "studio_ai_alive_image_to_video_anim", true) > 0
                        || !pendingTransaction.isAutoShow(),
                TransitionTiming.SHOW_IN_MEAN_WHILE
            ) {
                bindPromptApi()
                if (pending.isAutoShow()) {
                    handleAutoApply()
                }
            }
        )
        // Openings that are not auto-show pause the preview by clearing all four preview flags;
        // auto-show leaves the preview as it was.
        editPreviewApi?.liveData?.value = ViewTyped.create()
        if (!pending.isAutoShow()) {
            editPreviewApi?.setPreviewState(false, false, false, false)
        }
        musicController?.setMuted(false)
    }

    private fun animateTransition(anim: AiLiveTransition) {
        setState { copy(transition = anim) }
    }

    /**
     * When no AV music is attached, the music mob params are stamped with the current time first,
     * and the recommend panel may open. stateProvider is swapped to the given transaction only for
     * this hide() call and then restored to the shared default, so later hides are not affected by
     * it.
     */
    fun finishWith(switchTransaction: AILivePhotoHideTransaction) {
        if (hasNoAvMusic()) {
            editModel.aiLivePhotoModel.musicMobParams = RecommendMusicMobParams(System.currentTimeMillis())
        }
        if (canShowGenerateSheet(switchTransaction)) {
            lighteningMusicApi?.let { api ->
                api.resetRecommend()
                api.showRecommendPanel("video_capsule_recommend", false)
            }
        }

        stateProvider = switchTransaction

        hide()

        stateProvider = ModelChecker3.aiLiveProvider.value as AILivePhotoHideTransaction
    }

    /**
     * Does nothing unless the prompt page is marked as showing. Cancelling an auto-shown sheet
     * hides it at once, with an animation, and stops the preview. Every other case defers
     * super.hide() until the toolbar's size listener fires.
     */
    override fun hide() {
        if (!editModel.aiLivePhotoModel.mobParam.isPromptPageShowing) {
            return
        }
        AILivePhotoEventReporter.reportGeneratePageLeave(editModel, false, false)

        editModel.aiLivePhotoModel.updateMobParam { ExtraProcessState.HIDE_GENERATE_PAGE }

        if (stateProvider.action.isAutoShow() && stateProvider.hideReason == HideReason.CANCEL) {
            editPreviewApi?.setPreviewState(false, false, false, false)

            animateTransition(AiLiveTransition(1f, 0f, 0f, true, TransitionTiming.HIDE_IN_MEAN_WHILE))

            super.hide()

            editPreviewApi?.stopPreview()
        } else {
            editAiLiveToolbarApi?.setSizeListener {
                super.hide()
            }
        }
    }

    /**
     * Offsets are measured from the view centre, and shr 1 halves each size. For example, a
     * 1080x1920 view and a target of (900, 200) give a translationX of 900-540=360 and a
     * translationY of 200-960=-760; super.hide() runs once the transition completes.
     */
    fun animateToPosition(x: Int, y: Int) {
        // Offsets are relative to the center of the scene view
        val translationX = x.toFloat() - (sceneHost.mView.width shr 1)
        val translationY = y.toFloat() - (sceneHost.mView.height shr 1)
        animateTransition(
            AiLiveTransition(0f, translationX, translationY, true, TransitionTiming.HIDE_IN_MEAN_WHILE) {
                super.hide()
            }
        )
    }

    /**
     * Returns without effect when no main-track slot exists. A successful current status is saved
     * as lastStatus before a new task starts. With reuseTask, the stored prompt and task id are
     * sent; without it, the on-screen prompt is sent with a null task id and a generate event is
     * reported.
     */
    fun applyPrompt(reuseTask: Boolean) {
        val slot = findMainTrackSlot() ?: return
        val aiLivePhotoModel = editModel.aiLivePhotoModel
        if (aiLivePhotoModel.isSuccessful()) {
            aiLivePhotoModel.lastStatus = aiLivePhotoModel.currentStatus()
        }
        val promptForApply = if (reuseTask) {
            editModel.aiLivePhotoModel.getPrompt()
        } else {
            getCurrentState().prompt
        }

        val promptTaskId = if (reuseTask) editModel.aiLivePhotoModel.taskId else null

        AILiveLog.logDebug(TAG, "applyAILive:prompt=$promptForApply\n,file=${getCurrentState().imagePath}")

        val filePath = getCurrentState().imagePath
        taskHandler.onGenerated(
            I2VRequest(
                ActionType.APPLY,
                slot,
                promptForApply,
                reuseTask,
                promptTaskId,
                AILivePhotoEventReporter.buildPromptParamsJson(editModel, promptForApply),
                filePath
            )
        )

        if (!reuseTask) {
            AILivePhotoEventReporter.reportGenerate(editModel, promptForApply)
        }
    }

    /**
     * Returns null when the editor or main track is missing, and an empty slot list makes last()
     * throw. If the restored preview mode is LOOP, the last slot is used. Otherwise, outside LOOP
     * live-photo editing, the first image media slot is used, falling back to the last slot. A
     * live-photo edit in LOOP mode also gets the last slot.
     */
    private fun findMainTrackSlot(): NLETrackSlot? {
        val mainTrackSlots: List<NLETrackSlot>? = nleEditor?.LJIIIIZZ()?.getMainTrack()?.LJIIZILJ()
        val choosePreviewMode =
            editModel.aiLivePhotoModel.restoreData.livePhotoModel?.previewMode
        if (choosePreviewMode != LivePhotoPreviewMode.LOOP) {
            if (!editModel.isLivePhotoEdit() || editModel.creativeModel.livePhotoModel?.previewMode != LivePhotoPreviewMode.LOOP) {
                return mainTrackSlots?.firstOrNull { it.isImageMediaSlot() } ?: mainTrackSlots?.last()
            }
        }
        return mainTrackSlots?.last()
    }

    /**
     * Writes the same text into the stored status prompt and into the on-screen prompt. Each keeps
     * its own other fields, because each is built from its own base model.
     */
    fun applyEditedPrompt(allText: String) {
        editModel.aiLivePhotoModel.currentStatus().prompt =
            PromptModel.withText(editModel.aiLivePhotoModel.getPrompt(), allText)
        showPrompt(PromptModel.withText(getCurrentState().prompt, allText))
    }

    /**
     * Runs on every preview click (see observeLiveData): it dismisses the sheet and refreshes the
     * privacy setting's visibility.
     */
    fun stopGeneration() {
        aiLiveSheetApi.dismiss()
        privacySettingApi?.refreshVisibility()
    }

    /**
     * The single path for changing the prompt. It updates the view state and also caches the model
     * in pageDataCache.curPrompt, which handleAutoApply reads back later.
     */
    fun showPrompt(model: PromptModel) {
        setState { copy(prompt = model) }
        val aiLivePhotoModel = editModel.aiLivePhotoModel
        aiLivePhotoModel.pageDataCache.let { it.curPrompt = model }
    }

    /**
     * Maps the model's current status to one progress state and hands that same value to both the
     * toolbar API and the view state, so the two stay in step.
     */
    fun updateToolbarState() {
        val toolbarState = ProgressModelMapper.toProgressState(
            editModel.aiLivePhotoModel.currentStatus()
        )
        editAiLiveToolbarApi?.onProgressUpdate(toolbarState)
        setState { copy(toolbarState = toolbarState) }
        AILiveLog.logDebug(TAG, "updateTooBarState=$toolbarState")
    }

    /**
     * Runs in the show animation's completion callback. The default prompt is used only when the
     * experiment value is above 0 and the current prompt is already a default one. Prompt and
     * default-prompt streams are observed on the main thread only while the prompt feature is
     * enabled. Submit events always trigger applyPrompt(false), which sends a fresh task.
     */
    fun bindPromptApi() {
        val promptApi = aiLivePromptApi ?: return
        val useDefaultPrompt = ExperimentManager.getInstance()
            .getIntValue(31744, 0, "studio_story_ai_live_default_prompt_strategy", true) > 0
                && getCurrentState().prompt.isDefaultPrompt()
        promptApi.setUseDefaultPrompt(useDefaultPrompt)
        if (AiLivePromptFeature.isEnabled()) {
            disposables.add(
                promptApi.promptChanges()
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe { prompt -> showPrompt(prompt) }
            )
            if (useDefaultPrompt) {
                promptApi.defaultPromptChanges()
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe { showDefaultPrompt() }
            }
        }
        disposables.add(
            promptApi.submitEvents()
                .observeOn(UiSchedulers.mainThread())
                .subscribe { applyPrompt(false) }
        )
        promptApi.bind()
    }

    /**
     * Observers are tied to this component's lifecycle. A preview click stops generation, and each
     * result emission refreshes the mix material state.
     */
    fun observeLiveData() {
        taskHandler.onShown(innerListener)
        editPreviewApi?.previewClickEvent?.observe(this, Observer {
            stopGeneration()
        })
        handleResultApi?.unitLiveData?.observe(this, Observer {
            refreshLivePhotoState()
        })
    }

    /**
     * Marks the mob state as manual cancel, then setLoading(false), which re-applies using the
     * on-screen prompt unless a previous job is still active.
     */
    fun resetGeneratedState() {
        editModel.aiLivePhotoModel.updateMobParam { ExtraProcessState.MANUAL_CANCEL }
        setLoading(false)
    }

    /**
     * Does nothing when the mix API is absent. A succeeded apply removes the material first; if a
     * status exists and has not failed, the material is then added back with maxCount and 1 when
     * none is present. So a succeeded state ends up with a freshly added material.
     */
    fun refreshLivePhotoState() {
        if (mixEditingMaterialAiAliveApi == null) return
        if (editModel.aiLivePhotoModel.isApplySucceeded()) {
            mixEditingMaterialAiAliveApi?.removeMaterial()
        }
        if (editModel.aiLivePhotoModel.hasStatus() && !editModel.aiLivePhotoModel.isFailed()) {
            val mixApi = mixEditingMaterialAiAliveApi
            if (mixApi == null || !mixApi.hasMaterial()) {
                mixEditingMaterialAiAliveApi?.addMaterial(maxCount, 1)
            }
        }
    }

    /**
     * Only replaces a prompt that is already flagged as default, swapping in the localized default
     * text with type DEFAULT. A prompt the user has typed is left alone.
     */
    fun showDefaultPrompt() {
        if (!getCurrentState().prompt.isDefaultPrompt()) return
        val showPromptModel = PromptModelFactory.create(
            prompt = ResUtils.getString(R.string.gc),
            type = PromptType.DEFAULT,
            isDefault = true
        )
        showPrompt(showPromptModel)
    }

    /**
     * Auto-apply takes precedence and returns, so auto-show is only checked when auto-apply is not
     * due. If the auto-apply flag is set and the quota is exhausted, the method returns before
     * setLoading, so no task starts. Otherwise the cached prompt is restored and setLoading(false)
     * launches generation.
     */
    fun handleAutoApply() {
        val editModel = editModel
        if (PromptUtils.shouldAutoApply(editModel)) {
            editModel.aiLivePhotoModel.consumptionModel.setHasAutoApply(true)
            editModel.aiLivePhotoModel.hasAutoShow = true
            if (this.editModel.aiLivePhotoModel.newPromptPageModel.getAutoApplyAiAlive()) {
                this.editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = false
                val quotaApi = aiLiveQuotaApi
                if (quotaApi != null && quotaApi.isQuotaExhausted()) {
                    return
                }
                showPrompt(this.editModel.aiLivePhotoModel.pageDataCache.curPrompt)
            }
            setLoading(false)
            return
        }
        val currentEditModel = this.editModel
        if (PromptUtils.shouldAutoShow(currentEditModel)) {
            currentEditModel.aiLivePhotoModel.hasAutoShow = true
            aiLiveEntranceApi.dispatch(AILiveAutoShowAction(0))
        }
    }

    /**
     * The initial prompt is set before the observers are registered.
     */
    override fun onCreate() {
        super.onCreate()
        showInitialPrompt()
        observeLiveData()
    }

    /**
     * Releases all collected subscriptions once; the disposed check keeps a second destroy from
     * disposing again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    /**
     * Runs when the sheet is submitted. It refreshes the toolbar progress, notifies dialogState
     * and events observers, reapplies the preview's music params, cancels retouch, turns off
     * looping, rebinds the progress toolbar item, and stops the mix material.
     */
    override fun onSubmit() {
        updateToolbarState()
        dialogStateHolder.LJII(NoOpEvent())

        editPreviewApi?.let { api ->
            livePhotoEditApi?.applyMusicParams(api.musicParams, false)
        }

        retouchApiComponent?.onCancel()

        editPreviewApi?.setLooping(false)

        eventSource.emit(Unit)

        baseEditToolbarApi?.bindItem(AILivePhotoEvent.AI_LIVE_PROGRESS_CHANGE)

        mixEditingMaterialAiAliveApi?.stop()

        if (StudioAiAliveMixFilterFeature.isEnabled()) {
            findReadyComponent(this, EditFilterApi::class.java)?.refresh(true)
        }
    }

    /**
     * Restores the stored prompt over any unsent edits, then re-enters through onAction with a
     * FINISH_GENERATE_SHEET toolbar action.
     */
    override fun onCancel() {
        editModel.aiLivePhotoModel.updateMobParam { ExtraProcessState.CANCEL_DISMISS }
        showPrompt(editModel.aiLivePhotoModel.getPrompt())

        onAction(AILiveToolbarAction(ToolbarActionType.FINISH_GENERATE_SHEET))
    }

    /**
     * Restores the prompt of the last failed progress when there is one, then reopens as a
     * CHANGE_MEDIA auto-show action.
     */
    override fun onChangeMedia() {
        val refreshPrompt = editModel.aiLivePhotoModel.lastFailProgressModel?.prompt
        if (refreshPrompt != null) {
            showPrompt(refreshPrompt)
        }
        onAction(AILiveAutoShowAction(AutoShowType.CHANGE_MEDIA))
    }

    override fun onRefresh() {
        val refreshPrompt = editModel.aiLivePhotoModel.lastFailProgressModel?.prompt
        if (refreshPrompt != null) {
            showPrompt(refreshPrompt)
        }
        onAction(AILiveToolbarAction(ToolbarActionType.FAIL_TNS_PROMPT))
    }

    /**
     * Sends a STOP request for the main slot; nothing is sent when no slot is found.
     */
    override fun onHide() {
        val mainTrackSlot = findMainTrackSlot()
        if (mainTrackSlot != null) {
            taskHandler.onReplaced(
                I2VRequest(
                    ActionType.STOP,
                    mainTrackSlot,
                )
            )
        }
    }

    /**
     * The quota is refreshed unless the action is an AILiveAutoShowAction whose isAutoShow() is
     * false. show() reads pendingTransaction and throws for AILiveNoneAction, so it must be set
     * first. The hide state is then reset to a fresh transaction for this action.
     */
    override fun onAction(action: AILiveAction) {
        pendingTransaction = action
        if (action !is AILiveAutoShowAction || action.isAutoShow()) {
            aiLiveQuotaApi?.refreshQuotaCache(RefreshQuotaScene.CLICK_EDIT_ENTRY)
        }
        show()
        stateProvider = AILivePhotoHideTransaction(action)
        pendingTransaction =
            AILiveNoneAction
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A failed status retries with the stored prompt, and any other status uses the on-screen
     * prompt. The request always reuses a task, using the last failed task id, which may be null.
     * The generate event is reported even when no slot is found.
     */
    override fun retryGenerate() {
        val prompt = if (editModel.aiLivePhotoModel.isFailed()) {
            editModel.aiLivePhotoModel.getPrompt()
        } else {
            getCurrentState().prompt
        }
        val aiLivePhotoModel = editModel.aiLivePhotoModel
        aiLivePhotoModel.mobParam.let { it.promptTypeMob = getCurrentState().prompt.promptTypeMob }
        val slot = findMainTrackSlot()
        if (slot != null) {
            val currentModel = editModel.aiLivePhotoModel
            if (currentModel.isSuccessful()) {
                currentModel.lastStatus = currentModel.currentStatus()
            }
            val filePath = getCurrentState().imagePath
            val failedTaskId = editModel.aiLivePhotoModel.lastFailProgressModel?.taskId
            taskHandler.onGenerated(
                I2VRequest(
                    ActionType.APPLY,
                    slot,
                    prompt,
                    true,
                    failedTaskId,
                    AILivePhotoEventReporter.buildPromptParamsJson(editModel, prompt),
                    filePath
                )
            )
        }
        AILivePhotoEventReporter.reportGenerate(editModel, prompt)
    }

    /**
     * Sends a CANCEL request for the main slot, with the enable flag carried as reuseTask.
     */
    override fun setEnabledState(enable: Boolean) {
        findMainTrackSlot()
            ?.let { slot ->
                taskHandler.onEdit(
                    I2VRequest(
                        ActionType.CANCEL,
                        slot,
                        reuseTask = enable,
                    )
                )
            }
    }

    /**
     * Clears the auto-apply flag that handleAutoApply checks, and copies the prompt type into the
     * mob params. The parameter becomes applyPrompt's reuseTask. While an earlier job is active,
     * the refresh-and-apply step is skipped.
     */
    override fun setLoading(isApplySucceeded: Boolean) {
        editModel.aiLivePhotoModel.newPromptPageModel.setAutoApplyAiAlive(false)

        val aiLivePhotoModel = editModel.aiLivePhotoModel
        aiLivePhotoModel.mobParam.let { it.promptTypeMob = getCurrentState().prompt.promptTypeMob }
        editAiLiveToolbarApi?.onComplete()
        val job = updateJob
        if (job != null && job.isActive) {
            return
        }
        updateJob = lifecycleScope.launch {
            refreshLivePhotoState()
            applyPrompt(isApplySucceeded)
        }
    }

    /**
     * Requires a pending action set by onAction. It loads the stored prompt, marks the page as
     * showing and applies the default prompt. Then it either launches the new prompt page or
     * slides the sheet in and reports the page-show event.
     */
    override fun show() {
        val transaction = pendingTransaction
        if (transaction is AILiveNoneAction) {
            throw IllegalStateException("if need show AIAlivePhoto, call show(AIAlivePhotoShowTransaction) instead if call show() directly")
        }
        editAiLiveToolbarApi?.onComplete()
        setState { copy(prompt = editModel.aiLivePhotoModel.getPrompt()) }
        editModel.aiLivePhotoModel.updateMobParam { ExtraProcessState.SHOW_GENERATE_PAGE }
        showDefaultPrompt()
        if (NewPromptPageFeature.isEnabled()) {
            openNewPromptPage()
        } else {
            showInternal(transaction)

            val prompt = getCurrentState().prompt
            val eventParams = AILivePhotoEventReporter.buildCommonParams(editModel)
            eventParams.appendParam("default_prompt_type", prompt.promptTypeMob)
            EventReporter.report("ai_livephoto_generate_page_show", eventParams.params)
        }
        // For auto-show actions that came from the image page, this measures the time since
        // switchStartTime together with CPU and memory usage. The start time is then cleared, so
        // the measurement is reported only once.
        if (transaction.isAutoShow()) {
            val switchFromImageModel = editModel.aiLivePhotoModel.switchFromImageModel
            if (switchFromImageModel != null) {
                val switchStartTime = switchFromImageModel.switchStartTime
                if (switchStartTime != null) {
                    val service = ServiceManager.get().getService(IExternalService::class.java)
                        .performanceMonitorService()
                    val monitorParams = JsonParamsBuilder()
                    monitorParams.values.put("duration", System.currentTimeMillis() - switchStartTime)
                    monitorParams.values.put("cpu_rate", service.cpuUsedRate)
                    monitorParams.values.put("memory_rate", service.memoryUsedRate)
                    AILiveMonitorLog.log("ai_alive_image_to_video_show, ${monitorParams.build()}")
                    MonitorReporter.report("ai_alive_image_to_video_show", monitorParams.build())
                }
                switchFromImageModel.switchStartTime = null
                switchFromImageModel.hasProcessAutoShow = true
            }
        }
    }

    companion object {
        private const val TAG = "AILivePhotoInnerRootComponent"
    }
}
