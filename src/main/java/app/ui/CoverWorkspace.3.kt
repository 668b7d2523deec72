/*
 * Routes user actions on an edit screen (template, editor-pro and text entry points) and chooses
 * which compile-and-publish path to run for the current edit model. Every method reads the
 * lateinit editModel, and several first consult a static flag or level resolver and hand the
 * action to the toolbar component when it is set, so the rest of the method runs only otherwise.
 * buildSlotResult derives six audio and effect flags from the model and the editor session into a
 * PlayerSlotResult. compileAndPublish checks model kinds in a fixed order and returns after the
 * first match, so earlier checks win when a model fits several. Later work goes to callbacks,
 * posted runnables or a coroutine carrying fromEditPage, hasMusic and the two caller runnables.
 */
package app.ui

import Y.ARunnableS0S0520000_15
import Y.ARunnableS2S0420000_15
import Y.ARunnableS81S0200000_15

import android.app.Activity
import android.app.Dialog
import android.content.Context

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.NowsShootModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync

import kotlin.Pair
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS261S0300000_15
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * Both lateinit fields, editModel and latestState2, must be assigned before these methods run.
 * Every method reads editModel, and compileAndPublish reads latestState2 on the cover-type and
 * draft-aware paths, so an earlier call throws UninitializedPropertyAccessException.
 */
@FeatureScope(featureKey = "tiktok_creation_edit")
class CoverWorkspace : BaseEditFragment(), ActivityResultHost, DiContainerOwner {
    lateinit var editModel: VideoPublishEditModel
    @JvmField
    var fromEditPage: Boolean = false
    @JvmField
    var hasMusic: Boolean = false
    lateinit var latestState2: StickerState3
    @JvmField
    var audioTrackEditor: AudioTrackEditor? = null
    @JvmField
    var latestEffectData: EffectData? = null
    /**
     * Only its nullness is checked, and that decides whether openEditorProPanel takes the
     * editor-pro path or falls back to openEffectPanel.
     */
    @JvmField
    var audioTrackConfig: AudioTrackConfig? = null
    @JvmField
    var coverSelector: CoverSelector? = null
    @JvmField
    var aiUnlockGate: AiUnlockGate? = null
    @JvmField
    var slot: ImageSlot? = null
    @JvmField
    var stretchStrategy: StretchUpdateStrategy? = null
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var panelVisible: Boolean = false
    @JvmField
    var publishing: Boolean = false
    /**
     * While true it blocks the draft-aware compile branch of compileAndPublish, and the other
     * branch of that choice clears it back to false.
     */
    @JvmField
    var autoCutPending: Boolean = false
    @JvmField
    var photoEditor: PhotoEditor? = null
    @JvmField
    var saveHelper: SaveHelper? = null
    /**
     * Passed to AutoCutEditHelper.shouldUseAutoCut to decide whether the template editor starts
     * auto cut.
     */
    @JvmField
    val componentRegistry: DiContainer
    /**
     * Its value is resolved only when the style-conversion dialog is shown, and it is cast to
     * ApplyHandler?.
     */
    @JvmField
    val dmEditApiLazy: LazyRef
    @JvmField
    val publishApiLazy: LazyRef
    @JvmField
    val stateStore: StateStore
    @JvmField
    val eventChannel: EventChannel
    @JvmField
    val resultChannel: EventChannel
    @JvmField
    val listeners: List<EditListener>
    @JvmField
    var destroyed: Boolean = false
    @JvmField
    val tracker: Tracker
    @JvmField
    val uiScope: ScopeHandle
    /**
     * Scope in which the canvas-video branch of compileAndPublish launches its continuation.
     */
    @JvmField
    val coroutineScope: ScopeHandle
    @JvmField
    var resultListener: ResultListener? = null
    @JvmField
    val featureHolder: FeatureHolder
    @JvmField
    val extraParams: Map<String, String>

    /**
     * Derives six flags for a PlayerSlotResult: the last five are passed through as computed, and
     * z only changes the first argument. hasResult is true only when the model has a record and
     * the session's NLE model is not audio-unlocked; a null session is checked as an empty
     * NLEModel.
     */
    fun buildSlotResult(z: Boolean): PlayerSlotResult {
        val hasStyleConversion = PublishEditHelper2.hasStyleConversion(editModel)
        val hasMemeSong = PublishEditHelper2.hasMemeSong(editModel)
        val hasResult = if (editModel.hasRecord()) {
            val state = getEditorViewModel().sessionState().value as NleEditor?
            val model = state?.let { NleModelConverter.toNleModel(it) } ?: NLEModel()
            AudioLockGate.isAudioUnlocked(model).not()
        } else {
            false
        }
        val isTimeEffectApply: Boolean = editModel.isTimeEffectApply()

        // The session is read again here, and with no session the editor counts as having no
        // audio, which feeds hasAudioFile below.
        val sessionState = getEditorViewModel().sessionState().value as NleEditor?
        val editorHasAudio = if (sessionState != null) AudioChecker.hasAudio((sessionState as NleEditorImpl).getModel()) else false

        // True when either voice conversion flag is set or the editor session has audio.
        val hasAudioFile =
            editModel.creativeModel.voiceConversionModel.hasDubVoiceConversion ||
                    editModel.creativeModel.voiceConversionModel.hasOriginVoiceConversion ||
                    editorHasAudio

        // With an audio effect param but no audio file, the result is false only for a meme song
        // without style conversion. Otherwise it is true with style conversion, or with audio
        // present and the flag off; e.g. no style conversion, audio present and flag off gives
        // !(true && false) = true.
        val needInCreateAudioImpl = if (editModel.getVeAudioEffectParam() != null && !hasAudioFile) {
            !(!hasStyleConversion && hasMemeSong)
        } else {
            !(!hasStyleConversion && (!hasAudioFile || AudioEffectSetting.isFlagEnabled()))
        }

        val slotResult: PlayerSlotResult
        // With z set, isTimeEffectApply is passed as the first argument and again as the third.
        if (z) {
            slotResult = PlayerSlotResult(
                isTimeEffectApply,
                hasResult,
                isTimeEffectApply,
                needInCreateAudioImpl,
                hasStyleConversion,
                hasMemeSong
            )
        } else {
            // Without z, the first argument is false only when all five flags are false; e.g.
            // hasMemeSong alone being true gives true.
            if (!isTimeEffectApply && !hasResult && !needInCreateAudioImpl &&
                !hasStyleConversion && !hasMemeSong
            ) {
                slotResult = PlayerSlotResult(
                    false,
                    hasResult,
                    isTimeEffectApply,
                    needInCreateAudioImpl,
                    hasStyleConversion,
                    hasMemeSong
                )
            } else {
                slotResult = PlayerSlotResult(
                    true,
                    hasResult,
                    isTimeEffectApply,
                    needInCreateAudioImpl,
                    hasStyleConversion,
                    hasMemeSong
                )
            }
        }
        return slotResult
    }

    /**
     * Level 4 hands the whole action to the toolbar component. At other levels the method may log
     * an auto-cut entry, then start auto cut, show a dialog first, or clear a panel selection.
     */
    fun openTemplateEditor(triggerAutoCutFuc: Boolean) {
        if (LevelModeResolver.getLevel() == 4) {
            getToolBarComponent().setEditMode(triggerAutoCutFuc)
        } else {
            val model = this.editModel
            val awemeActivity: Activity? = mActivity
            // Continues unless the model is an AI-live anchor, is not in mix editing, and the
            // live-photo gate blocks for this activity; when all three hold, nothing happens.
            if (!AiLiveEntryChecks.isAiLiveAnchor(model) || MixEditingConditions.isMixEditing(model) ||
                !AiLivePhotoGate.shouldBlockAiLive(model.getAILivePhotoModel(), awemeActivity)
            ) {
                val task: EditTogglerTask? = this.audioTrackEditor
                if (task != null) {
                    task.resetState()
                }
                BeautyEventLogger.logClick("click_edit_template_entrance")
                // The cast expects the logic container found for this fragment to be a
                // FeatureAlsLogicContainer, and any other type throws ClassCastException. With a
                // null DI container the method stops after the click log.
                val diBusinessModel: DiContainer? =
                    (AlsLogicHelper.findLogicContainer(this) as FeatureAlsLogicContainer).diContainer
                if (diBusinessModel != null) {
                    val value: Context? = getSceneContext()
                    // The scene context supplies the media list that is used both in the entry log
                    // and to decide whether auto cut can start.
                    val sceneContext = AutoCutEditHelper.resolveAutoCutSource(
                        value,
                        this.editModel,
                        diBusinessModel,
                        true
                    )
                    // Entry logging and scenario tagging happen only when triggerAutoCutFuc is
                    // false, while auto cut itself is decided below in either case.
                    if (!triggerAutoCutFuc) {
                        // An UNSET apply scenario is tagged as VIDEO_EDIT, and a scenario that is
                        // already set is kept.
                        if (this.editModel.creativeModel.autoCutModel.applyScenario == AutoCutApplyScenario.UNSET.getCode()) {
                            this.editModel.creativeModel.autoCutModel.applyScenario = AutoCutApplyScenario.VIDEO_EDIT.getCode()
                        }
                        val mediaModels: List<AutoCutMediaModel>? = sceneContext.mediaList
                        val publishModel = this.editModel
                        // Photo-mode auto-cut entries are logged as edit_page_photo and all others
                        // as video_edit_page.
                        val scene = if (publishModel.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut) "edit_page_photo" else "video_edit_page"
                        val shootWay = publishModel.mShootWay
                        val creationId = publishModel.getCreationId()
                        val currentAutoCutMode = this.editModel.isCurrentAutoCutMode()
                        val shootModeName = PublishEditHelper3.getShootModeName(this.editModel)
                        val creativePath = this.editModel.getOrigin()
                        val originalAudioId = this.editModel.getMusicId()
                        val musicLogId = MusicOriginResolver.getMusicLogIdFromModel(this.editModel)
                        val creationMethod = this.editModel.creativeModel.initialModel.dmCameraModel.enterDM.orEmpty()
                        // True only when the model has a nows-shoot model whose type is 0; a null
                        // model or any other type gives false.
                        val isNowsShoot: Boolean
                        if (PublishEditHelper3.hasNowsShoot(this.editModel)) {
                            val nowsShootModel: NowsShootModel? = this.editModel.creativeModel.nowsShootModel
                            isNowsShoot = nowsShootModel != null && nowsShootModel.type == 0
                        } else {
                            isNowsShoot = false
                        }
                        val editorEntrySource = EditModelUtils.getEditorEntrySource(this.editModel)
                        val clickFrom = EditModelUtils.getClickFrom(this.editModel)
                        val deviceLevel = DeviceCapabilityUtils.supportsModel(this.editModel)
                        val itemType: PhotoItemType? = this.editModel.creativeModel.photoModeEnterEditingStage.itemType
                        val itemTypeName = itemType?.toString()
                        val logModel = this.editModel
                        // Arguments are positional, the trailing integer is passed through
                        // unchanged, and the callback receives this fragment.
                        AutoCutLauncher.logAutoCutEnter(
                            mediaModels,
                            scene,
                            shootWay,
                            creationId,
                            currentAutoCutMode,
                            shootModeName,
                            creativePath,
                            originalAudioId,
                            musicLogId,
                            creationMethod,
                            isNowsShoot,
                            itemTypeName,
                            editorEntrySource,
                            clickFrom,
                            deviceLevel,
                            0,
                            false,
                            null,
                            0,
                            null,
                            logModel.creativeModel.imageEditModel.livePicCnt,
                            logModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoContent,
                            logModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage,
                            false,
                            PublishEditHelper3.isDraft(logModel),
                            null,
                            AutoCutEnterCallback(this),
                            42958848
                        )
                    }
                    // Auto cut needs both the helper's approval and a non-null media list;
                    // otherwise the item panel presenter, when present, clears a selection.
                    if (AutoCutEditHelper.shouldUseAutoCut(componentRegistry, this.editModel) &&
                        sceneContext.mediaList != null
                    ) {
                        // Without style conversion, auto cut starts directly. With it, a dialog is
                        // shown first, and its callback holds this fragment, the DI container and
                        // the scene context for the next step.
                        if (!PublishEditHelper2.hasStyleConversion(this.editModel)) {
                            val value2: Context? = getSceneContext()
                            AutoCutEditHelper.startAutoCut(
                                value2,
                                diBusinessModel,
                                this.editModel,
                                sceneContext,
                                false,
                                null,
                                48
                            )
                        } else {
                            CreativeEditDialogs.showEditDialog(
                                requireSceneContext(),
                                dmEditApiLazy.getValue() as ApplyHandler?,
                                getEditorViewModel(),
                                this.editModel,
                                AwS253S0300000_7(this, diBusinessModel, sceneContext, 24)
                            )
                        }
                    } else {
                        val value3: ItemPanelPresenter? = getLazyPresenter()
                        value3?.setItemSelected(21, false)
                    }
                }
            }
        }
    }

    /**
     * A set LevelModeResolver flag routes the action to the toolbar's legacy editor instead.
     */
    fun openEditorProPanel() {
        if (LevelModeResolver.isFlagSet()) {
            getToolBarComponent().openLegacyEditor()
        } else {
            val task: EditTogglerTask? = this.audioTrackEditor
            if (task != null) {
                task.resetState()
            }
            // With editor pro enabled and live photo on, a filter confirm dialog is shown and the
            // method returns, so the panel is not opened here.
            if (PublishEditHelper2.isEditorProEnabled(this.editModel)) {
                if (this.editModel.getAILivePhotoModel().isLivePhotoEnabled()) {
                    AiLivePhotoGate.showFilterConfirmDialog(getSceneContext(), "effect", AwS542S0100000_15(this, 490))
                    return
                }
            }
            if (PublishEditHelper2.isEditorProEnabled(this.editModel) && this.audioTrackConfig != null) {
                // This shared static is set to true before the panel mode changes, and this method
                // does not reset it.
                EditorProNleSync.fromEffectEntrance = true
                applyPanelMode(this@CoverWorkspace, true, 2)
                this.editModel.creativeModel.effectEntrancePosition = "editor_pro_panel"
                val value4: ItemPanelPresenter? = getLazyPresenter()
                if (value4 != null) {
                    val inEditMode = value4.isInEditMode()
                    // Multi-track is forced according to whether the item panel presenter is in
                    // edit mode, and this step is skipped when there is no presenter.
                    EditModelHolder.setForceMultiTrack(this.editModel, inEditMode, true)
                }
            } else {
                // Reached when editor pro is off or audioTrackConfig is null.
                openEffectPanel()
            }
        }
    }

    /**
     * editClickFrom goes either to the toolbar's text panel or into the click log.
     */
    fun openTextEditor(editClickFrom: String) {
        if (LevelModeResolver.isFlagSet()) {
            getToolBarComponent().showTextPanel(editClickFrom, null)
        } else {
            logEvent("click_edit_text_entrance")
            val value = getSlotController()
            // Proceeds when there is no slot controller, no sticker data, or the stickers are not
            // empty; only an existing but empty sticker set skips the reset and the log.
            if (value?.getStickerData()?.isStickerEmpty() != true) {
                val value2 = getSlotController()
                if (value2 != null) {
                    // The controller is fetched again, so a null result here skips only the reset
                    // while the log still runs.
                    EditStickerScene.resetSlot(value2, null, null, 3)
                }
                VideoEditPageUtils.logClickTextEntrance(
                    this.editModel,
                    editClickFrom,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1016
                )
            }
        }
    }

    /**
     * Picks one publish path by checking model kinds in order and returns after the first match,
     * forwarding nextAction, finishAction and z to whichever path runs. For the posted compile
     * tasks, z is also passed to post().
     */
    fun compileAndPublish(
        z: Boolean,
        nextAction: Runnable?,
        finishAction: Runnable?
    ) {
        // For celebration models, the preview length is first set from the session duration. This
        // does not return, so a later branch still runs.
        if (PublishEditHelper3.hasCelebration(this.editModel)) {
            val value3 = getEditorViewModel().sessionState().value as NleEditor?
            if (value3 != null) {
                this.editModel.getPreviewInfo().setPreviewVideoLength(value3.duration)
            }
        }
        // Cover-type models run a DelayedSceneAction built from the model, the current editor
        // state and latestState2. Its completion callback holds finishAction, the action itself
        // and a runnable wrapping nextAction.
        if (CoverTypeCheck.matchesCoverType(this.editModel, false)) {
            val publishModel = this.editModel
            val editorModel2 = getCurrentState3()
            val veEditor = getEditorViewModel()
            val stickerState = this.latestState2
            val sceneAction = DelayedSceneAction(publishModel, editorModel2, veEditor, stickerState)
            sceneAction.listener = DelayedSceneListener(this@CoverWorkspace, z)
            val wrappedAction = ARunnableS81S0200000_15(this@CoverWorkspace, nextAction, 26)
            sceneAction.onComplete = AwS261S0300000_15(finishAction, sceneAction, wrappedAction, 43)
            sceneAction.start()
            return
        }
        // Canvas video models skip this branch even when the cover checks pass, and fall through
        // to the canvas check below.
        if (CoverCreationManager.isCoverFlagOn() && PublishEditUtils.isCoverEligible(this.editModel) && !PublishEditUtils.isEffectFromEditPanel(this.editModel)) {
            if (!PublishEditHelper3.isCanvasVideoType(this.editModel)) {
                beginCompileSticker(this.fromEditPage, this.hasMusic, nextAction, z, finishAction)
                return
            }
        }
        // Canvas video with a non-empty cover path resolves the cover pair and continues in a
        // coroutine that receives only the path; a null pair passes a null path.
        if (PublishEditHelper3.isCanvasVideoType(this.editModel) && EmptyStringChecker.isNotEmptyString(PublishEditUtils.getCoverPath(this.editModel))) {
            val coverPair: Pair<String, Int>? = PublishEditHelper2.getCoverPathAndTime(this.editModel, false, null, true, 5)
            CoroutineLauncher.launch(
                this.coroutineScope,
                null,
                null,
                EditRootSceneContinuation(this@CoverWorkspace, nextAction, z, finishAction, coverPair?.first, null),
                3
            )
            return
        }
        // Filter-only models that are not text creations open the publish page with cover info
        // first, then post the compile task.
        if (PublishEditHelper2.isFilterOnlyMode(this.editModel) &&
            !PublishEditHelper3.isTextCreation(this.editModel)
        ) {
            val editPageFlag = this.fromEditPage
            val musicFlag = this.hasMusic
            val coverPathAndTime: Pair<String, Int>? = PublishEditHelper2.getCoverPathAndTime(this.editModel, false, null, true, 2)
            // A null cover pair becomes an empty path and frame 0, and that empty path is also
            // stored as firstFramePath.
            val coverPath = coverPathAndTime?.first ?: ""
            val frameIndex = coverPathAndTime?.second ?: 0
            // Dynamic cover is allowed only when the switch is on and the model is none of the
            // five listed types.
            val canDynamicCover =
                DynamicCoverSwitch.isEnabled() && !(
                        editModel.isMvThemeVideoType() ||
                                editModel.getCanvasVideoData() != null ||
                                PublishEditHelper3.isCelebrationPreviewType(editModel) ||
                                PublishEditHelper3.isStreaksPost(editModel) ||
                                PublishEditHelper3.isStoryEventStickerModel(editModel)
                        )
            val coverFrameInfo = CoverFrameInfo(coverPath, frameIndex, canDynamicCover)
            if (PublishPageMode.getModeValue() != 1) {
                if (PublishEditHelper2.isFilterOnlyMode(this.editModel)) {
                    openPublishPage(false, coverFrameInfo)
                }
            } else {
                openPublishPage(false, coverFrameInfo)
            }
            this.editModel.creativeModel.publishPreviewModel.firstFramePath = coverPath
            ShortVideoHolder.helper.step("av_video_publish", "begin_compile_sticker")
            // The holder is shared with the posted task. The preview is paused only if the flag is
            // still true once post returns, and the flag is cleared after pausing.
            val bStart = BooleanHolder()
            bStart.element = true
            val compileTask = ARunnableS0S0520000_15(bStart, this@CoverWorkspace, finishAction, coverFrameInfo, editPageFlag, musicFlag, nextAction, 0)
            post(compileTask, z)
            if (bStart.element) {
                getEditorViewModel().pausePreview()
                bStart.element = false
            }
            return
        }
        // Text creations compile with a null cover argument.
        if (PublishEditHelper3.isTextCreation(this.editModel)) {
            beginCompileStickerWithCover(this.fromEditPage, this.hasMusic, nextAction, finishAction, z, null)
            return
        }
        // Reached only when every earlier branch was skipped, and the publish service is called
        // before either remaining path.
        AvServiceLocator.get().getPublishService().publish()
        // Draft-aware layouts compile directly after applying filter state, unless an auto cut is
        // pending or the model is a canvas static edit.
        if (DraftAwareLayoutProvider.isDraftAwareLayout(this.editModel) && !this.autoCutPending && !PublishEditHelper3.isCanvasStaticEdit(this.editModel)) {
            val editPageFlag = this.fromEditPage
            val musicFlag = this.hasMusic
            val stickerState = this.latestState2
            val session = getCurrentState3()
            stickerState.applyFilterState(session, this.editModel, AwS542S0100000_15(this, 512), AwS542S0100000_15(this, 587))
            ShortVideoHolder.helper.step("av_video_publish", "begin_compile_sticker")
            val bStart3 = BooleanHolder()
            bStart3.element = true
            // Same holder pattern as the filter-only branch: whether the preview pauses depends on
            // the flag after post returns.
            val compileTask2 = ARunnableS2S0420000_15(bStart3, this@CoverWorkspace, finishAction, editPageFlag, musicFlag, nextAction, 0)
            post(compileTask2, z)
            if (bStart3.element) {
                getEditorViewModel().pausePreview()
                bStart3.element = false
            }
        } else {
            // Taking this path clears any pending auto cut, so a later call can reach the
            // draft-aware path again.
            if (this.autoCutPending) {
                this.autoCutPending = false
            }
            val editPageFlag = this.fromEditPage
            val musicFlag = this.hasMusic
            val coverPathAndTime: Pair<String, Int>? = PublishEditHelper2.getCoverPathAndTime(this.editModel, false, null, true, 2)
            // A frame callback is attached only when the model has a cover path; otherwise the
            // request carries null.
            val callback: AwS569S0100000_7? = if (PublishEditHelper3.isCoverPathPresent(this.editModel)) {
                AwS569S0100000_7(this@CoverWorkspace, 396)
            } else {
                null
            }
            // With a cover pair, an image request for that path and frame runs, and its success
            // callback continues the compile with the pair and the caller's actions. Without a
            // pair, compiling starts at once.
            if (coverPathAndTime != null) {
                val builder = ImageRequestBuilder(this.editModel)
                builder.request.editorState = getCurrentState3()
                val request = builder.request
                request.frameIndex = coverPathAndTime.second
                request.frameCallback = callback
                builder.request.path = coverPathAndTime.first
                val cancelCallback = AwS534S0100000_7(this, 535)
                val request2 = builder.request
                request2.onCancel = cancelCallback
                request2.errorCallback = EditErrorCallback(this@CoverWorkspace)
                request2.successCallback = EditSuccessCallback(
                    this@CoverWorkspace,
                    coverPathAndTime,
                    editPageFlag,
                    musicFlag,
                    nextAction,
                    z,
                    finishAction
                )
                ImageRequestExecutor.execute(request2)
            } else {
                beginCompileSticker(editPageFlag, musicFlag, nextAction, z, finishAction)
            }
        }
    }
}
