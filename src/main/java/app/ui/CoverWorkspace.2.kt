/*
 * Hosts the cover-editing root scene: it answers the root API calls for panel refresh, caption
 * publish checks, local save, preview reset and sticker effects, and it drives the step from
 * editing toward publishing. enqueueTask sends its reports and then calls transitionTo, which
 * stops playback, syncs the draft into editModel, and then either starts a metadata job on the IO
 * dispatcher or calls compileAndPublish directly. isPrimaryUnitReady is written by setLoading and
 * read by isVideoReady, and isContainerReady decides whether getDiContainer looks anything up. The
 * companion helpers take the fragment as an explicit THIS argument and work on its state from
 * outside.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import callbacks.EventObserver
import callbacks.PublishRunnable
import callbacks.StickerStateObserver
import callbacks.StickerValueObserver
import callbacks.TaskRunnable
import callbacks.TextStickerObserver
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS261S0300000_15
import kotlin.jvm.internal.AwS46S0310000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15
import tasks.TaskSource
import tracking.AppTracker

@FeatureGate(featureKey = "tiktok_creation_edit")
class CoverWorkspace :
    BaseEditFragment(),
    EditRootApi,
    EditRootHost {

    var captionConfig: EditSceneApi? = null
    var effectApi: EditEffectApi? = null
    lateinit var editModel: VideoPublishEditModel
    var stickerApi: EditStickerApi? = null
    var frameBarHelper: CaptionRecord? = null
    var rootController: EditRootController? = null
    var rootHandler: EditRootHandler? = null
    var rootDelegate: EditRootDelegate? = null
    var rootPresenter: EditRootPresenter? = null
    var rootHelper: EditRootHelper? = null
    var rootManager: EditRootManager? = null
    var editorAdapter: EditorProAdapterApi? = null
    var rootMediator: EditRootMediator? = null
    var enhanceController: EnhanceController? = null
    var rootBridge: EditRootBridge? = null
    var rootStore: EditRootStore? = null
    var rootMonitor: EditRootMonitor? = null
    var captionDelegate: CaptionDelegate? = null
    var rootCoordinator: EditRootCoordinator? = null
    var rootProvider: EditRootProvider? = null
    var stateListener: StickerChallengeManager? = null
    lateinit var layoutHolder: EditLayoutHolder
    var rootDispatcher: EditRootDispatcher? = null
    var editPopUpView: View? = null
    var rootRecorder: EditRootRecorder? = null
    /**
     * While this is false, getDiContainer returns null without searching for a logic container.
     */
    var isContainerReady: Boolean = false
    var isSceneVisible: Boolean = false
    /**
     * Written only by setLoading and returned as is by isVideoReady.
     */
    var isPrimaryUnitReady: Boolean = false
    var lastUpdateMs: Long = 0L
    var rootReporter: EditRootReporter? = null
    var tabBar: BottomTabBar? = null
    var operationEventManager: NLEVEOperationEventManager? = null
    var rootTracker: EditRootTracker? = null
    /**
     * refreshPanel reads this as a nullable EditRootPanel, so an empty value makes the refresh a
     * no-op.
     */
    val lazyRootPanel: LazyValue<*>
    val lazySceneController: LazyValue<*>
    val lazySceneDelegate: LazyValue<*>
    val lazyScenePresenter: LazyValue<*>
    val lazySceneHelper: LazyValue<*>
    val lazyEnhanceController: LazyValue<*>
    val lazySceneManager: LazyValue<*>
    val lazySceneStore: LazyValue<*>
    val lazySceneMonitor: LazyValue<*>
    val components: List<EditRootComponent>
    val pendingTasks: LinkedBlockingQueue<Runnable>
    val rootRegistry: EditRootRegistry
    val rootObserver: EditRootObserver
    val lazySceneRegistry: LazyValue<*>
    var session: EditSession? = null
    val messageHub: EditMessageHub
    val rootScheduler: EditRootScheduler
    val lazyAudioCopyrightDetector: LazyValue<*>
    /**
     * Returned unchanged by provideExtraParams.
     */
    val extraParams: Map<String, String>

    override fun requireLayoutHolder(): EditLayoutHolder = layoutHolder

    override fun refreshPanel() {
        (lazyRootPanel.value as EditRootPanel?)?.refresh()
    }

    /**
     * The result comes from PublishValidator.validateAndPublish, built from the scene's
     * collaborators. The last argument is resolved from the current draft, or is null when the
     * draft live data holds no value yet.
     */
    override fun validateCaptionPublish(source: String, callback: () -> Unit): Boolean {
        logEvent("click_edit_captions_entrance")
        return PublishValidator(
            editStickerApi(),
            editModel,
            requireActivity(),
            this,
            editEffectApi(),
            frameBarHelper,
            getLazyPresenter(),
            editorViewModel,
            slotController(),
            currentSession(),
            NeedRecognizeUpdater(this),
            editorAdapter,
            AwS542S0100000_15(this, 491),
            lazyEnhanceController.value as EnhanceController?,
            AwS542S0100000_15(this, 492),
            editorViewModel.draftLiveData().value?.let(EditorResolver::resolve)
        ).validateAndPublish(source, callback)
    }

    override fun checkAndRun(runnable: Runnable?, runnable1: Runnable?) {
        // Both runnables are packed together with this fragment into a single callback, which is
        // handed to runWithCheck.
        runWithCheck(AwS261S0300000_15(this, runnable, runnable1, 22))
    }

    override fun onPreviewReset() {
        // In level three or four mode only the bottom tab bar is reset, and the overlay path below
        // is skipped.
        if (LevelModeResolver.isLevelThreeOrFour()) {
            bottomTabBar().resetState()
            return
        }
        // Each step of the chain is null-checked, so if there is no slot, container or
        // PreviewOverlay, nothing is repositioned.
        slotController()?.let { slot ->
            GateHydra.findObjectContainerForScene(slot)
                ?.resolve(null, PreviewOverlay::class.java)
                ?.resetPosition()
        }
    }

    override fun saveLocal() {
        // As in onPreviewReset, level three or four mode only commits the tab bar state and skips
        // tracking and saving.
        if (LevelModeResolver.isLevelThreeOrFour()) {
            bottomTabBar().commitState()
            return
        }

        AnalyticsTracker.track(editModel, "save_local")
        val publish = ServiceLocator30.instance().publishService
        // The save_local event is tracked even when the model is not publishable, but the save
        // runs only when isPublishable returns true.
        if (publish.isPublishable(editModel, true)) {
            checkAndRun(CoverSaveTasks.SAVE_LOCAL_CALLBACK, PublishRunnable(this, publish, 27))
        }
    }

    override fun provideExtraParams(): Map<String, String> = extraParams

    override fun getDiContainer(): DiContainer? =
        if (isContainerReady) GateHydra.findLogicContainer(this).findContainer() else null

    override fun isVideoReady(): Boolean = isPrimaryUnitReady

    override fun enqueueTask(action: TaskRunnable, withImage: Boolean, uploadToServer: Boolean) {
        // The first-frame event is sent before any report or state change.
        AppTracker.tracker.flush().send(PublishFirstFrameTag.event)

        // A nonzero value selects reportEntry. A zero value falls through to GateIvory, where
        // TabGate chooses between sending a built pending event and reportBase. If GateIvory is
        // off, no report is sent.
        val enableBuild = (Spectra.lazyValue.value as Number).toInt()

        if (enableBuild != 0) {
            EditorReport.reportEntry(editModel, slotController())
        } else if (GateIvory.isEnabled()) {
            if (TabGate.isEnabled()) {
                EditorReport.pendingEvent = EditorReport.buildEvent(
                    editModel, slotController()
                )
                EditorReport.send()
            } else {
                EditorReport.reportBase(editModel, slotController())
            }
        }

        // Clears the child-page flag. The check only avoids writing a value that is already false.
        if (editModel.creativeModel.imageEditModel.isVideoChildPageFromImage) {
            editModel.creativeModel.imageEditModel.isVideoChildPageFromImage = false
        }
        AnchorRecommendTracker.recordEvent(editModel)

        // The action becomes the success callback; there is no failure callback and showStory is
        // false.
        transitionTo(action, null, withImage, uploadToServer, false)
    }

    override fun enqueueDeferred(action: TaskRunnable) {
        // The trailing true is the only difference from the goPublish call in completeAndPublish,
        // which passes false there.
        goPublish(false, false, action, true)
    }

    override fun transitionTo(
        successAction: Runnable?,
        failureAction: Runnable?,
        withImage: Boolean,
        uploadToServer: Boolean,
        showStory: Boolean
    ) {
        // Playback is stopped and the frame bar cleared before the scene state is handed on.
        slotController()?.player?.stopAll()
        frameBarHelper?.clear()

        ToolsLog.debug(
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("EditRootScene -> nextStepCustom -> captions.Size = ")
                    .append(CaptionRepository.captionCount(editModel))
            )
        )
        // Copies the draft duration into the preview length. The step is skipped when there is no
        // draft.
        editorViewModel.draftLiveData().value?.let {
            editModel.previewInfo.previewVideoLength = it.duration.toLong()
        }
        // A draft flagged with illegal music is cleared once music can be extracted from the music
        // model.
        if (editModel.mIsFromDraft && editModel.isDraftMusicIllegal) {
            if (extractAVMusic(editModel.creativeModel.musicBuzModel) != null) {
                editModel.isDraftMusicIllegal = false
            }
        }

        // Effects are refreshed only for the story path, and only for content that is not a text
        // creation, not a story-only entry, and has the experiment enabled.
        if (
            showStory &&
            !ContentInfoUtils.isTextCreation(editModel) &&
            !VideoEditPageUtils.isStoryOnlyEntry(editModel) &&
            NewExpChecker.isEnabled()
        ) {
            editorViewModel.refreshEffects()
        }

        // With the flag off, the metadata job runs on an IO scope and its callback captures both
        // actions and showStory. With the flag on, compileAndPublish runs at once with the inverse
        // of showStory.
        if (!EditFeatureFlags.isEnabled()) {
            val model = editModel
            val onMetaDataUpdated = AwS46S0310000_15(this, successAction, failureAction, showStory, 6)
            CoroutineLauncher4.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.IoDispatcher),
                null,
                null,
                UpdateCcMetaDataAnchorJob(model, null, onMetaDataUpdated),
                3
            )
        } else {
            compileAndPublish(!showStory, successAction, failureAction)
        }
    }

    override fun setLoading(ready: Boolean) {
        isPrimaryUnitReady = ready
    }

    override fun notifyHandler() {
        rootHandler?.handle()
    }

    override fun applyStickerEffect(effect: Effect?, info: CustomStickerInfo?) {
        // The collage state is replaced before the apply event is dispatched, so observers see the
        // new state first.
        editorViewModel.stateLiveData().value = CollageStateFactory.create(0L)
        messageHub.action.dispatch(StickerApplyEvent(effect, info))
    }

    override fun setStateListener(listener: StickerChallengeManager?) {
        this.stateListener = listener
    }

    override fun isStickerSceneShown(): Boolean = findSceneByTag("EditStickerScene") != null

    override fun onBackFromPublishPage() {
        // For each stored detect result, the key is read as an item index. When the result exists
        // and has been shown, that item's pending result is cleared. For example, key "2" with
        // hasShowResult true clears the item whose index is 2. Null results leave every item
        // unchanged.
        val detector = lazyAudioCopyrightDetector.value as AudioCopyrightDetector
        ToolsLog.debug("audioCopyrightDetectInEdit -> back from publish page: updateDetectResultFromModel")
        val detectResults = detector.editModel().creativeModel.audioCopyrightDetectModel.detectResults
        if (detectResults != null) {
            for ((key, result) in detectResults) {
                val index = key.toInt()
                val item = detector.detectItems().firstOrNull { it.index() == index }
                if (item != null && result != null && result.hasShowResult) {
                    item.pendingResult = null
                }
            }
        }
    }

    /**
     * Before the editor opens, a CoverNewItem is added to the model at the current cover index.
     * onSaved and onCancel capture the same store, list and refresh flag, and onFinish wraps
     * onSaved too, so saving and finishing end in the same callback.
     */
    fun saveCover(refreshCover: Boolean, selection: CoverSelection) {
        val coverStore = ServiceLocator30.instance().publishService.coverManager().coverStore()
        val list = ArrayList<Any?>()
        val model = editModel
        val coverIndex = CoverDraftHelper.coverIndex(editModel)
        val coverPath = selection.coverPath
        val createdAt = System.currentTimeMillis()
        CoverDraftHelper.addCover(model, CoverNewItem(coverIndex, coverPath, 2, "", createdAt, true, null), false)
        val onSaved = AwS46S0310000_15(coverStore, this, list, refreshCover, 5)
        val builder = CoverEditRequestBuilder(editModel)
        val draft = currentDraft()
        builder.config.draft = draft
        builder.config.coverPath = selection.coverPath
        builder.config.coverTime = selection.coverTime
        // The index is read again after addCover, so the config carries whatever index the model
        // holds once the new item is in place.
        val currentIndex = CoverDraftHelper.coverIndex(editModel)
        builder.config.coverIndex = currentIndex
        builder.config.coverText = selection.coverText
        builder.config.coverTextStyle = selection.coverTextStyle
        builder.config.onCoverSaved = CoverSavedCallback(selection, onSaved)
        val onCancel = AwS46S0310000_15(coverStore, this, list, refreshCover, 4)
        builder.config.onCancel = onCancel
        builder.config.onFinish = CoverFinishCallback(onSaved)
        val onClose = AwS577S0100000_15(this, 360)
        builder.config.onClose = onClose
        CoverEditLauncher.launch(builder.config)
    }

    /**
     * Sets only the top padding of the preview view. The same offset is then pushed into the
     * sticker height live data.
     */
    fun setStickerTopOffset(topOffset: Int) {
        (editorViewModel.previewView().value as View?)?.let { view ->
            ViewPaddingUtils.updatePadding(view, 0, topOffset, 0, 0, false, 16)
        }
        // The value is written only when the height data is a MutableLiveData; any other type is
        // left unchanged.
        editStickerApi()?.stickerHeight()?.let { data ->
            (data as? MutableLiveData<Int>)?.value = topOffset
        }
    }

    /**
     * Without an attached activity nothing happens.
     */
    fun requestRecordAudioPermission(action: Function0<Unit>) {
        val activity = mActivity ?: return
        // A result of 0 runs the action at once. Otherwise a permission request is made, but only
        // from a HostActivity, and NullPermissionReceiver keeps the action for the answer.
        if (MusicServiceHolder.instance().hasRecordPermission(activity) == 0) {
            action.invoke()
        } else if (activity is HostActivity) {
            PermissionRequester.request(
                activity,
                TokenCert.with("bpea-tools_request_record_audio_permission_edit_root_scene")
            )
                .permission("android.permission.RECORD_AUDIO")
                .start(NullPermissionReceiver(activity, this, action))
        }
    }

    companion object {

        @JvmStatic
        fun completeAndPublish(
            source: TaskSource<Unit>,
            runnable: Runnable?,
            THIS: CoverWorkspace,
            force: Boolean,
            silent: Boolean,
            onDone: Runnable?
        ) {
            // The task result is set only while the task is still open, so a completed or
            // cancelled task is never set twice.
            if (!source.task.isCompleted() && !source.task.isCancelled()) {
                source.trySetResult(null)
            }
            // A supplied runnable replaces publishing entirely; goPublish runs only when it is
            // null.
            if (runnable != null) {
                runnable.run()
                return
            }
            THIS.goPublish(force, silent, onDone, false)
        }

        @JvmStatic
        fun bindCaptionViewModel(THIS: CoverWorkspace, viewModel: EditStickerApi) {
            // The API is stored first, and then observers bound to the fragment's lifecycle are
            // registered. The camera, text sticker and event-stream observers are skipped when the
            // delegate, slot or player is missing.
            THIS.stickerApi = viewModel

            viewModel.stickerState().observe(THIS, StickerStateObserver(THIS, 109))

            THIS.captionDelegate?.cameraData()?.observe(
                THIS,
                StickerValueObserver(THIS, viewModel, 6)
            )

            THIS.slotController()?.player?.textStickerLiveData()?.observe(
                THIS,
                TextStickerObserver(THIS, 55)
            )

            THIS.slotController()?.player?.eventStream()?.LIZ(
                THIS,
                EventObserver(THIS, 95)
            )
        }

        @JvmStatic
        fun isBlockedWithToast(THIS: CoverWorkspace, type: Int): Boolean {
            // With no caption config this returns false. Editing is allowed when isLocked is not
            // false (which includes null) or when the type is listed. For example, with isLocked
            // false and listed types [1, 2], type 3 shows the message as a toast and returns true,
            // while type 2 returns false.
            THIS.captionConfig?.let { captions ->
                val blockedTypes = captions.editRestriction().first
                val blockMsg = captions.editRestriction().second
                val canEdit = THIS.captionConfig?.isLocked() != false || blockedTypes.contains(type)

                if (!canEdit) {
                    // The toast needs an activity, but true is returned whether or not it is
                    // shown.
                    THIS.mActivity?.let {
                        val drawableBuilder = CreativeToastBuilder()
                        drawableBuilder.message(blockMsg)
                        ToastHelper5.show(it, 6015, drawableBuilder)
                    }

                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun logEvent(event: String) {
            BeautyEventLogger.log(event)
        }

        // Each set bit of mask makes the matching argument fall back to its default.
        @JvmStatic
        fun proceedToNextStep(
            THIS: CoverWorkspace,
            withImage: Boolean,
            uploadToServer: Boolean,
            showStory: Boolean,
            preview: Boolean,
            refresh: Boolean,
            preload: Boolean,
            isRetry: Boolean,
            pendingState: InitIntent?,
            mask: Int
        ) {
            // Bit 0x1 is never checked, so withImage is always used as passed. For example, mask
            // 0x6 forces upload and story to false and keeps the other arguments.
            val upload = if ((mask and 0x2) != 0) false else uploadToServer
            val story = if ((mask and 0x4) != 0) false else showStory
            val previewValue = if ((mask and 0x8) != 0) false else preview
            val refreshValue = if ((mask and 0x10) != 0) false else refresh
            val preloadValue = if ((mask and 0x20) != 0) false else preload
            // Unlike the other bits, 0x40 has no matching argument: the flag is true exactly when
            // the bit is set.
            val refreshSpectrum = (mask and 0x40) != 0
            val retry = if ((mask and 0x80) != 0) false else isRetry
            val state = if ((mask and 0x100) != 0) null else pendingState

            // Auto enhance is applied before the next-step parameters are gathered.
            THIS.applyAutoEnhance()

            val startTimeMs = System.currentTimeMillis()

            // refresh is always false here. The masked refresh value goes to fromAutoContinue, and
            // the masked preload value goes to force.
            val trailer = NextStepParams(
                currentSession = THIS.currentSession(),
                withImage = withImage,
                uploadToServer = upload,
                showStory = story,
                preview = previewValue,
                refresh = false,
                refreshSpectrum = refreshSpectrum,
                isRetry = retry,
                pendingState = state,
                fromAutoContinue = refreshValue,
                force = preloadValue,
            )

            // Without an editor adapter no scene is opened.
            THIS.editorAdapter?.openScene(THIS, trailer)
        }
    }
}
