/*
 * A fragment that hosts a video edit page: it keeps dozens of nullable panel and controller
 * references, resolves shared APIs from the injected DiContainer, and builds many helpers lazily
 * on first use. Two entry points carry the logic shown here. confirmLeave decides whether to leave
 * the page at once or only after a confirmation dialog listing what would be lost.
 * onAdvancedEditClick runs a chain of guards and then either blocks with a toast, opens trim,
 * routes through confirmLeave, or falls back to the basic entrance. Both read the lateinit
 * editModel, and both share editDialog, which confirmLeave uses to avoid opening a second dialog.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.bytedance.als.g0
import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.LinkedBlockingQueue

/**
 * Takes a DiContainer in the constructor, exposes it as componentContainer, and uses that same
 * container for every injected API below.
 */
@FeatureAnnotation(featureKey = "tiktok_creation_edit")
class CoverWorkspace(
    diContainer: DiContainer
) : BaseEditFragment(), StickerPanelListener, ApiComponentOwner {

    var currentSlotController: SlotController? = null

    var toolbarView: EditToolbarView? = null

    var textPanel: EditTextPanel? = null

    var voicePanel: EditVoicePanel? = null

    var filterPanel: EditFilterPanel? = null

    var effectPanel: EditEffectPanel? = null

    var applyHandler: ApplyHandler? = null

    var stickerPanel: EditStickerPanel? = null

    var captionPanel: EditCaptionPanel? = null

    var trackController: EditTrackController? = null

    /**
     * Must be assigned before either confirmLeave or onAdvancedEditClick runs, because reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var editModel: VideoPublishEditModel

    var hasStarted = false

    var hasResumed = false

    var draftHelper: EditDraftHelper? = null

    var reportHelper: EditReportHelper? = null

    var childContainer: DiContainer? = null

    var bottomBar: EditBottomBar? = null

    var slotHost: SlotHost? = null

    var topBar: EditTopBar? = null

    var previewView: EditPreviewView? = null

    var cutPanel: EditCutPanel? = null

    var playerController: EditPlayerController? = null

    var volumePanel: EditVolumePanel? = null

    var musicListener: MusicPanelListener? = null

    var gestureHelper: EditGestureHelper? = null

    var templatePanel: EditTemplatePanel? = null

    var qualityPanel: EditQualityPanel? = null

    var coverPanel: EditCoverPanel? = null

    var layoutHelper: EditLayoutHelper? = null

    var speedPanel: EditSpeedPanel? = null

    /**
     * While its isSaving is true, confirmLeave returns without doing anything.
     */
    var exportController: ExportController? = null

    var audioRecorder: EditAudioRecorder? = null

    var effectController: EditEffectController? = null

    var draftSaver: EditDraftSaver? = null

    var canvasController: EditCanvasController? = null

    var taskHandle: EditTaskHandle? = null

    var backgroundPanel: EditBackgroundPanel? = null

    var publishBar: EditPublishBar? = null

    var transitionPanel: EditTransitionPanel? = null

    var cropPanel: EditCropPanel? = null

    var adjustPanel: EditAdjustPanel? = null

    var maskPanel: EditMaskPanel? = null

    var replacePanel: EditReplacePanel? = null

    var undoController: EditUndoController? = null

    var hintView: EditHintView? = null

    var lyricsPanel: EditLyricsPanel? = null

    var loadingView: EditLoadingView? = null

    /**
     * Holds the leave-confirmation dialog only while it exists. confirmLeave ignores calls while
     * it is showing, and the dismiss handler resets it to null.
     */
    var editDialog: Dialog? = null

    var contentView: View? = null

    var guideView: EditGuideView? = null

    var sharePanel: EditSharePanel? = null

    var autoCaptionPanel: EditAutoCaptionPanel? = null

    var aiPanel: EditAiPanel? = null

    var isPaused = false

    var isReleased = false

    var isPublishing = false

    var enterTime = 0L

    var firstFrameTime = 0L

    var isPreviewReady = false

    var keyboardHelper: EditKeyboardHelper? = null

    var stateObserver: EditStateObserver? = null

    var permissionHelper: EditPermissionHelper? = null

    var nleOperationEventManager: NLEVEOperationEventManager? = null

    var layerPanel: EditLayerPanel? = null

    /**
     * Same container that was passed to the constructor, so components looked up through this
     * owner see the same graph as the injected properties.
     */
    override val componentContainer: DiContainer = diContainer

    val editAdapterApi: EditAdapterApi by
        ComponentInjection.inject(diContainer, EditAdapterApi::class.java, null)

    /**
     * Each lazy here runs its factory with this fragment only on the first read of value and
     * caches the result. Kotlin's default lazy mode is synchronized, so concurrent first reads
     * still build one instance.
     */
    val editorApiLazy = lazy {
        editorReady(this)
    }

    val liveEvents = EditEventSource<EditEventType2>()

    val liveErrors = EditEventSource<ErrorPayload2>()

    val payloadMap = PairedStateCache<EditEventType2, ErrorPayload2>()

    val previewApiLazy = lazy {
        previewReady(this)
    }

    val lazyPresenter = lazy {
        createPresenter(this)
    }

    val sceneLiveData =
        g0<EditToolbarView>(null)

    val captionDetailLiveData = lazy {
        createCaptionDetail(this)
    }

    val lazyEffectApi = lazy {
        createEffectApi(this)
    }

    /**
     * Typed as Lazy<ApplyHandler>. onAdvancedEditClick reads value when a story-eligible model
     * needs the confirmation dialog, so the instance is built there at the latest.
     */
    val dmEditApiLazy: Lazy<ApplyHandler> = lazy {
        unwrapAdapter(this)
    }

    val adapterApiLazy = lazy {
        adapterReady(this)
    }

    val lazyActionBar = lazy {
        prePublishReady(this)
    }

    val publishReadyLazy = lazy {
        publishReady(this)
    }

    val lazyDraftCleanup = lazy {
        createDraftCleanup(this)
    }

    val lazyPublish = lazy {
        adapterController(this)
    }

    val lazyPreview = lazy {
        reuseAdder(this)
    }

    val lazyCut = lazy {
        createCutPanel(this)
    }

    val lazyTrim = lazy {
        createTrimPanel(this)
    }

    /**
     * Passed as the view-model argument to the ApplyHandler call bound in onAdvancedEditClick's
     * story dialog.
     */
    val editPreviewApi: TiktokEditPreviewApi by
        ComponentInjection.inject(diContainer, TiktokEditPreviewApi::class.java, null)

    val lazyPlayer = lazy {
        bitmapBridge2(this)
    }

    val segmentEffectLazy = lazy {
        segmentEffectReady(this)
    }

    val lazyMusic = lazy {
        createMusicPanel(this)
    }

    val lazyAudio = lazy {
        reuseController(this)
    }

    val lazyTheater = lazy {
        createTheater(this)
    }

    val lazyVideoScene = lazy {
        createVideoScene(this)
    }

    val actionDispatcherLazy = lazy {
        createActionDispatcher(this)
    }

    val lazyEnhanceController = lazy {
        createEnhanceController(this)
    }

    val audioDetectLiveData = lazy {
        httpController(this)
    }

    val cutoutLiveData = lazy {
        ApiIdResolver3(this)
    }

    val lazyBanner = lazy {
        localeUtil(this)
    }

    val opHelperLazy = lazy {
        OpHelper3(
            this
        )
    }

    val audioControllerLazy = lazy {
        createAudioController(this)
    }

    /**
     * Declared nullable and injected with injectOptional, so code using it has to handle null.
     */
    val dmEditPrePublishApi: DMEditPrePublishApi? by
        ComponentInjection.injectOptional(diContainer, DMEditPrePublishApi::class.java, null)

    /**
     * Non-null injected API; onAdvancedEditClick reports the advance-edit click through it before
     * choosing a route.
     */
    val editPrePublishApi: EditPrePublishApi by
        ComponentInjection.inject(diContainer, EditPrePublishApi::class.java, null)

    val rootScene: TikTokSAARootGroupScene by
        ComponentInjection.inject(diContainer, TikTokSAARootGroupScene::class.java, null)

    val listeners = ArrayList<ImageSynthesisTask>()

    /**
     * A LinkedBlockingQueue built with no capacity is unbounded and thread-safe, so runnables can
     * be queued from any thread and read in FIFO order.
     */
    val pendingRunnables = LinkedBlockingQueue<Runnable>()

    val lazyHelper = lazy {
        resultReady(this)
    }

    var isEnabled = true

    var hasPendingStart = true

    val disposables = DisposableBag()

    val managerLazy = lazy {
        ManagerFactory.create()
    }

    /**
     * Scope bound to the main dispatcher, kept separate from workScope, which uses the default
     * scope factory.
     */
    val editScope =
        ScopeFactory.scopeWith(EditDispatchers.main)

    val workScope =
        ScopeFactory.defaultScope()

    val bannerLiveData = lazy {
        ObjectMerger.create()
    }

    val proKeyLazy = lazy {
        ProKey2(this)
    }

    var activeController =
        EditStateHolder()

    val routeDelegate =
        RouteDelegate()

    val dialogFactory =
        EffectReuseAdder()

    val actionGate =
        ListUpdateController(this)

    var isActive = true

    val audioDetectLiveDataHolder = lazy {
        createAudioDetectHolder(this)
    }

    val draftSyncLazy = lazy {
        createDraftSync(this)
    }

    /**
     * A function value created once per fragment; each invocation calls fromPlayable with this
     * fragment.
     */
    val adapterRunnable: () -> Unit = {
        fromPlayable(this)
    }

    val actionDispatcher =
        EditActionDispatcher(this)

    val metrics =
        EditMetrics()

    /**
     * LinkedHashMap keeps insertion order, so iterating it returns keys in the order they were
     * added.
     */
    val extraParams =
        LinkedHashMap<String, String>()

    val analyticsLazy = lazy {
        createAnalytics(this)
    }

    /**
     * Leaves the edit page, optionally after a prompt. A non-null exitStateResult overrides
     * resolveExitState. When no prompt is needed, the callback runs and then proceedToNextStep
     * runs. Otherwise the dialog's confirm action receives the computed state and the caller's
     * flags so it can continue the leave later.
     */
    fun confirmLeave(
        isReplace: Boolean = false,
        skipToAdvanceEdit: Boolean = false,
        exitStateResult: PlayerSlotResult? = null,
        fromSendTo: InitIntent? = null,
        callback: (() -> Unit)? = null
    ) {
        // Both guard branches are empty, so a call made during a save or while a dialog is showing
        // is dropped entirely: no callback and no navigation.
        if (exportController?.isSaving == true) {

        } else if (editDialog?.isShowing == true) {

        } else {

            // resolveExitState(isReplace) is consulted only when the caller passes no precomputed
            // result.
            val exitState = if (exitStateResult != null) {
                exitStateResult
            } else {
                resolveExitState(isReplace)
            }

            // The photo-canvas flag is set before the prompt decision, so both the direct path and
            // the later dialog confirmation see it.
            if (VideoEditPageUtils.isFromPhotoCanvas(editModel)) {
                editModel.editorProModel.setFromPhotoCanvas(true)
            }

            // The callback runs before proceedToNextStep, so anything it changes is already in
            // place when navigation starts.
            if (!exitState.showPrompt) {
                callback?.invoke()
                proceedToNextStep(
                    isBackPressed = false,
                    isReplace = isReplace,
                    isFromPhotoEdit = false,
                    skipToAdvanceEdit = skipToAdvanceEdit,
                    fromSendTo = fromSendTo
                )

            } else {
                // Draft and effects warnings are left out when replacing; music, text and filter
                // warnings are added whenever flagged. Example: warnDraft and warnMusic with
                // isReplace true yield only the music string.
                val warnings = ArrayList<String>()

                if (exitState.warnDraft && !isReplace) {
                    warnings.add(getString(R.string.cgl))
                }

                if (exitState.warnMusic) {
                    warnings.add(getString(R.string.i5k))
                }

                if (exitState.warnEffects && !isReplace) {
                    warnings.add(getString(R.string.dm4))
                }

                if (exitState.warnText) {
                    warnings.add(getString(R.string.yn0))
                }

                if (exitState.warnFilters) {
                    warnings.add(getString(R.string.gn))
                }

                // Joined with a bare comma and no space, then formatted into the prompt string
                // below.
                val warningsStr = warnings.joinToString(",")

                // R.string.cgn is chosen only when the gate is off and the model is not an
                // advanced-edit draft; the other two cases both use ResourceNames.titleRes().
                val prompt = if (AbTestGate4.isEnabled()) {
                    ResourceNames.titleRes()
                } else if (!VideoEditPageUtils.isAdvancedEditDraft(editModel)) {
                    R.string.cgn
                } else {
                    ResourceNames.titleRes()
                }

                // Without an activity context no dialog appears, and the callback and navigation
                // never run.
                val ctx = ContextUtils2.activityContext(this)
                if (ctx != null) {
                    val builder = AlertDialogBuilder2(ctx).apply {
                        message = getString(prompt, warningsStr)
                        // The confirm listener gets the same exitState, callback,
                        // skipToAdvanceEdit and fromSendTo values computed above, so confirming
                        // continues with the caller's choices.
                        positiveButton(
                            R.string.fcr,
                            listener = ConfirmAction2(
                                exitState,
                                this@CoverWorkspace,
                                isReplace,
                                callback,
                                false,
                                skipToAdvanceEdit,
                                fromSendTo
                            ),
                            false
                        )
                        // Clearing the reference on any dismissal means the field never points at
                        // a closed dialog.
                        setOnDismiss {
                            editDialog = null
                        }
                        // Cancel does nothing beyond dismissing, and that dismissal clears
                        // editDialog through the handler above.
                        negativeButton(R.string.ek3, listener = NoopListener2, false)
                    }

                    // The dialog returned by show() is stored so that later confirmLeave calls can
                    // detect that it is visible.
                    editDialog = AlertDialogShower(builder).show()
                }
            }
        }
    }

    /**
     * Gates entry to the advanced editor. The AI live-photo guard, the AI caption check, the music
     * tab check and the template feature check each stop the flow, and all but the first show a
     * toast. If none stops it, the panel is reset, the click is reported, and one of three routes
     * is taken.
     */
    fun onAdvancedEditClick(isReplaceVideo: Boolean = false) {
        // When the guard returns true, nothing else in this method runs.
        if (VideoEditFlowUtils.handleAiLivePhotoGuard(
                editModel.aiLivePhotoModel,
                mActivity
            )
        ) {

        } else {
            // Music state is cleared before the remaining checks, so it is cleared even when a
            // later toast blocks entry.
            musicListener?.clearState()
            val stickerModel = editModel.creativeModel.stickerModel
            // Blocking is true only when an AI caption was added, memeSoundMusicParam is non-null,
            // and the gate is enabled; any other combination is false.
            val aiCaptionBlocking = if (!stickerModel.isAiCaptionAdded) {
                false

            } else {
                val param = stickerModel.memeSoundMusicParam
                if (param == null) {
                    false

                } else {
                    if (!AbTestGate4.isEnabled()) {
                        false

                    } else {
                        true
                    }
                }
            }
            // All three blocking toasts use the same id and CreativeToast cast; only the message
            // differs.
            if (aiCaptionBlocking) {
                val toastFactory = ToastFactory.instance
                val activity = requireActivity()
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.kvj)
                (toastFactory.createToast(activity, 6016, builder) as CreativeToast).show()

            } else {

                val musicVM = getLazyPresenter()
                // Tab 15 hidden blocks the entrance unless a video is being replaced.
                val musicTabOpen =
                    musicVM?.getTabVisible(15)?.value == false
                // A null presenter, or a tab value that is null or true, leaves musicTabOpen or
                // the null check false, so the flow continues.
                if ((musicVM != null && musicTabOpen) && !isReplaceVideo) {
                    val toastFactory = ToastFactory.instance
                    val activity = requireActivity()
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.l2q)
                    (toastFactory.createToast(activity, 6016, builder) as CreativeToast).show()

                } else {
                    // Unlike the tab check, this block also applies when replacing a video, and it
                    // shows the same message.
                    if (editModel.creativeModel.pugcTemplateData
                            .featureCodes
                            .contains(EditHandlerKey.UGC_I2V_FRAME.value)
                    ) {
                        val toastFactory = ToastFactory.instance
                        val activity = requireActivity()
                        val builder = CreativeToastBuilder()
                        builder.messageRes(R.string.l2q)
                        (toastFactory.createToast(activity, 6016, builder) as CreativeToast).show()

                    } else {

                        // The panel reset happens only when a slot controller exists and a logic
                        // container is found for it; otherwise the step is skipped silently.
                        val logicContainer =
                            getSlotController()
                                ?.let(
                                    AlsContainerLookupKt::findLogicContainerOrNull
                                )

                        if (logicContainer != null) {
                            logicContainer.findComponent(
                                PanelController::class.java
                            )?.reset(null, null)
                        }
                        editPrePublishApi.reportEvent("Click Advance Edit Page!")

                        // The first branch is taken unless all three hold: the model is an
                        // advanced draft or a replace, the layout is RTL, and the studio RTL flag
                        // is off. Example: an RTL device with the flag off and an advanced draft
                        // goes to the language-warning branch.
                        if (!(
                                    VideoEditPageUtils.isAdvancedEditDraft(editModel)
                                            || isReplaceVideo
                                    )
                            || !RtlUtils.isRtl()
                            || StudioEditorRtlFlag.isStudioEditorProRtlEnabled()
                        ) {

                            // When neither the photo-edit entry is shown nor a replace is
                            // requested, this goes to trim. Otherwise it goes through confirmLeave
                            // with skipToAdvanceEdit set to the inverse of isReplaceVideo.
                            if (!(
                                        VideoEditPageUtils.isPhotoEditEntryShown(editModel) ||
                                                isReplaceVideo
                                        )
                            ) {
                                val activity = mActivity
                                // The reminder needs a non-zero value for the studio_editor_pro
                                // setting, an RTL layout, and the studio RTL flag off.
                                if (
                                    SettingsManager2.getPrimaryProvider().getInt(
                                        31744,
                                        0,
                                        "studio_editor_pro",
                                        true
                                    )
                                    != 0
                                    && RtlUtils.isRtl()
                                    && !StudioEditorRtlFlag.isStudioEditorProRtlEnabled()
                                ) {

                                    // Remind once about switching language before entering the pro editor.
                                    val shared = ExperimentHelper2.prefs
                                    // The flag is written only after the toast is shown, so with a
                                    // null activity nothing is stored and the reminder can appear
                                    // on a later click.
                                    if (
                                        !shared.getBoolean(
                                            "remind_switch_language_enter_editor_pro",
                                            false
                                        )
                                        && activity != null
                                    ) {
                                        val dialog = CreativeToastBuilder()
                                        dialog.messageRes(R.string.tys)
                                        dialog.acrossActivities(true)

                                        ToastHelper7.showToast(
                                            activity,
                                            1052,
                                            dialog
                                        )
                                        shared.putBoolean(
                                            "remind_switch_language_enter_editor_pro",
                                            true
                                        )
                                    }
                                }
                                // Eligible models get a confirmation dialog whose bound action
                                // hands trim to the ApplyHandler; other models open trim directly.
                                if (EditorProStoryUtils.isEditorProStoryEligible(
                                        editModel
                                    )
                                ) {
                                    // These values are captured before the dialog is built, so the
                                    // bound lambda uses them when the dialog action fires;
                                    // currentModel is the editModel object as it was at this
                                    // point.
                                    val context =
                                        requireSceneContext()
                                    val service =
                                        dmEditApiLazy.value
                                    val viewModel =
                                        editPreviewApi
                                    val currentModel = editModel
                                    val action: () -> Unit = {
                                        onClickVideoTrim(null)
                                    }

                                    val builder = CreativeDialogBuilder(context)
                                    builder.setMessageRes(R.string.yn2)
                                    builder.bind {
                                        service.handle(
                                            viewModel,
                                            currentModel,
                                            action
                                        )
                                    }

                                    CreativeDialog(builder).show()

                                } else {
                                    onClickVideoTrim(null)
                                }
                            } else {
                                logEvent("click_edit_pro_entrance")
                                this.confirmLeave(
                                    isReplaceVideo,
                                    !isReplaceVideo,
                                    null,
                                    null,
                                    null
                                )
                            }
                        } else {
                            // The language warning dialog is bound to an empty action, so it only
                            // informs the user.
                            val ctx = ContextUtils2.activityContext(this)
                            if (ctx != null) {
                                val languageLabel = ResourceNames.label()

                                val warning = ctx.getString(R.string.tyn, languageLabel)

                                val builder = CreativeDialogBuilder(ctx)
                                builder.hasCancel(warning)
                                builder.bind { }
                                CreativeDialog(builder).show()
                            }

                            // The basic entrance runs whether or not the warning dialog could be
                            // shown, but only when no replace is requested.
                            if (!isReplaceVideo) {
                                val currentModel = editModel
                                onEditPageBasicEntranceClick(
                                    currentModel,
                                    hasEffects = true,
                                    peekAndPopInvoked = true,
                                    supportDoodlePenStatusInCurrentVersion =
                                        DeviceCapabilityUtils.checkCapability(
                                            currentModel
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
