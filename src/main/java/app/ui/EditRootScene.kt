package app.ui

import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS569S0100000_7
import Y.ARunnableS100S0100000_15

// This excerpt shows part of the EditRootScene class: the dispatch of toolbar actions by id.
// Members used here but declared in other parts of the class:
//   getToolBarComponent(), getEditorViewModel(), getStickerApi(), getAudioComponent(),
//   getSlotController(), getLazyPresenter(), openSpeedPanel(), openTextEditor(String),
//   openTemplateEditor(Boolean), openEditPanel(EditRootScene, Boolean, Int),
//   requestRecordAudioPermission(Function0), runWithCheck(Function0), openVoiceEdit(),
//   openEffectPanel(), logEvent(String), openSubtitleSidebar(String, Array)
@FeatureKey(featureKey = "tiktok_creation_edit")
class EditRootScene : BaseEditFragment(), StickerPanelListener, ApiComponentOwner {

    @JvmField
    var beautyState: TemplateComponent? = null

    lateinit var editModel: VideoPublishEditModel

    @JvmField
    var musicPanel: MusicPanel? = null

    @JvmField
    var dependency: ServiceContainer? = null

    lateinit var subtitleComponent: SubtitleState

    @JvmField
    var adjustPresenter: AdjustPanel? = null

    @JvmField
    var videoState: VideoState? = null

    @JvmField
    var publishComponent: ComponentApiC? = null

    @JvmField
    var clipState: VideoSaver? = null

    @JvmField
    var editToggler: EditTogglerTask? = null

    @JvmField
    var toolbarWidget: ToolbarWidget? = null

    @JvmField
    var speedPanel: SpeedPanel? = null

    @JvmField
    var resourceSource: ResourceSourceComponent? = null

    @JvmField
    var aiTheaterResultPresenter: AiTheaterResultPresenter? = null

    @JvmField
    var adjustState: PreviewState? = null

    @JvmField
    var effectController: EffectController? = null

    @JvmField
    var audioController: AudioController? = null

    @JvmField
    var hasShown: Boolean = false

    @JvmField
    var stopped: Boolean = false

    @JvmField
    var pageRouter: LiveActionDispatcher? = null

    @JvmField
    var operationEventManager: NLEVEOperationEventManager? = null

    @JvmField
    var stateHolder: EditStateHolder? = null

    @JvmField
    val stickerEntrancePresenter: LazyValue

    @JvmField
    val lazySubtitle: LazyValue

    @JvmField
    val lazyVideoState: LazyValue

    @JvmField
    val lazyPublishComponent: LazyValue

    @JvmField
    val previewCallbacks: LazyValue

    @JvmField
    val lifecycleObserver: SceneObserver

    @JvmField
    val visibilityObserver: SceneObserver

    @JvmField
    val editCallbacks: List<EditCallback>

    @JvmField
    val pendingTasks: LinkedBlockingQueue<Runnable>

    @JvmField
    var dirty: Boolean = false

    @JvmField
    val editSession: EditSession

    @JvmField
    val lazyTracker: LazyValue

    @JvmField
    var stickerPanelState: StickerPanelState? = null

    @JvmField
    val toolBarConfig: ToolBarConfig

    @JvmField
    val editReporter: EditReporter

    @JvmField
    var active: Boolean = false

    fun dispatchToolbarAction(actionId: Int) {
        MusicCapsuleTracker.updateCancelScene(actionId)

        when (actionId) {
            1 -> (previewCallbacks.value as PreviewCallbacks?)?.handleClick()
            2 -> openSpeedPanel()
            3 -> openTextEditor("click_button")
            4 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onStickerClick()
                } else {
                    getEditorViewModel().updatePanels(false, false, false, false)
                    GuideFlagHolder.record("sticker")
                    if (DeviceCapability.isEnabled()) {
                        if (editModel.videoFps(true) < QualitySetting.getLevel()) {
                            (getEditorViewModel().getDraftSession().value as DraftSession?)?.updateFps(QualitySetting.getLevel(), true)
                        }
                    }
                }
            }
            5 -> (stickerEntrancePresenter.value as StickerEntrancePresenter).onClick()
            6 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onVoiceEditClick()
                } else if (DraftCheck.isAlbumDraft(editModel) && editModel.origin == 2) {
                    openVoiceEdit()
                } else if ((DraftCheck.isPhotoDraft(editModel) || DraftCheck.isMultiPhotoDraft(editModel)) &&
                    !DraftCheck.supportsVoiceEdit(editModel)) {
                    val view = mActivity
                    if (view != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(R.string.fnq)
                        builder.isTuxToastLegacy(true)
                        ToastHelper5.show(view, 3066, builder)
                    }
                } else {
                    openVoiceEdit()
                }
            }
            7 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onAudioClick()
                } else {
                    getStickerApi()?.getPanelShowingData()?.setValue(false)
                    if (FeatureFlagF.isEnabled() && !editModel.isDuet() && !DraftInfo2.isMusicLocked(editModel)) {
                        if (AmsTracerHolder.isEnabled()) {
                            getToolBarComponent().onMusicPanelClick()
                        } else {
                            musicPanel?.open()
                        }
                    } else {
                        adjustPresenter?.show()
                        DraftDeleter.reportPanelShow(editModel)
                    }
                    getLazyPresenter()?.dismissPopups()
                }
            }
            8 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onSoundClick()
                } else {
                    getStickerApi()?.getPanelShowingData()?.setValue(false)
                    if (AmsTracerHolder.isEnabled()) {
                        throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
                    }
                    if (MusicPanelApiHelper.canShow(editModel)) {
                        if (AmsTracerHolder.isEnabled()) {
                            throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
                        }
                        getAudioComponent()?.setFromEdit(true)
                        getAudioComponent()?.setAutoPlay(false)
                        getAudioComponent()?.show()
                    }
                    getLazyPresenter()?.dismissPopups()
                }
            }
            10 -> requestRecordAudioPermission(AwS542S0100000_15(this, 493))
            11 -> {
                DraftDeleter.reportEntrance(editModel, "main_first", 0, null, null,
                    DraftDeleter.getEntranceType(editModel), 60)
                openSubtitleSidebar("edit_page_subtitle_sidebar", AFwS191S0000000_15.`get$arr$`(458))
            }
            14 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onQuickTextClick()
                } else {
                    (lazyVideoState.value as VideoState?)?.onQuickTextClick()
                }
            }
            15 -> openEditPanel(this, false, 3)
            16 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onCropClick()
                } else if (!ModelChecker3.interceptIfAiLivePhoto(editModel.getAILivePhotoModel(), mActivity)) {
                    if (FeatureFlagD6.isEnabled()) {
                        val container = dependency
                        if (container != null) {
                            (container.getService(null, EditTogglerTask::class.java) as EditTogglerTask?)?.show()
                        }
                    } else {
                        editToggler?.show()
                    }
                    CropReporter.reportShow(CropReporter.DEFAULT, editModel)
                }
            }
            17 -> {
                logEvent("click_edit_settings_entrance")
                editModel.creativeModel.transientPostPageModel.enterMethod = "click_audience_select"
                if (!GestureFeatureGate.isEnabled() && !CanvasHelper.useNewPanel(editModel)) {
                    publishComponent?.openSettings()
                } else {
                    (lazyPublishComponent.value as ComponentApiC?)?.openSettings()
                }
                getLazyPresenter()?.dismissPopups()
                ServiceLocator13.get().getPublishService().prepareSettings()
                PublishSettingsTracker.reportOpen(editModel, "video_edit_page", null)
            }
            20 -> requestRecordAudioPermission(AwS542S0100000_15(this, 494))
            21 -> openTemplateEditor(false)
            22 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onTextModeClick()
                } else {
                    if (AbConfig.isEnabled()) {
                        val util = EditorStatusHelper
                        val keys = ContentInfoUtils.getTextModeKey(editModel)
                        val result = util.parseStatus(keys)
                        getSlotController()?.updateSlot(result.slotState)
                        val model = getEditorViewModel()
                        val range = result.range
                        model.updatePlayRange(range?.start ?: 0L, range?.end ?: 0L, result.textState)
                    } else {
                        val util = EditorStatusHelper
                        val keys = ContentInfoUtils.getTextModeKey(editModel)
                        val card = editModel.creativeInfo
                        val result = util.parseStatusWithInfo(card, keys)
                        getEditorViewModel().applyTextModel(result.textModel)
                        getSlotController()?.updateSlot(result.slotState)
                        getLazyPresenter()?.onToolStateChanged(22, util.toToolState(result))
                    }
                    TextModeTracker.report(editModel)
                }
            }
            23 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onSaveClick()
                } else if (ContentInfoUtils.isTextVideo(editModel)) {
                    clipState?.save(false, "saveTextVideoFromEdit", "video_edit_page")
                } else {
                    clipState?.save(false, "clickPopupFromEdit", "video_edit_page")
                }
            }
            25 -> runWithCheck(AwS542S0100000_15(this, 813))
            26 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onToolPanelClick()
                } else if (!ModelChecker3.interceptIfAiLivePhoto(editModel.getAILivePhotoModel(), mActivity)) {
                    val container = SceneServices.getContainer(this)
                    if (container != null) {
                        (container.getService(null, ToolPanelService::class.java) as ToolPanelService?)?.showPanel()
                    }
                }
            }
            1100 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onAddYoursClick()
                } else {
                    logEvent("click_edit_add_yours_entrance")
                    getStickerApi()?.getAddYoursApi()?.setEnterFrom("edit_page_entrance")
                    AddYoursEventHelper.openAddYours(editModel,
                        getStickerApi()?.getAddYoursApi()?.getAddYoursModel(),
                        AwS569S0100000_7(this, 467))
                    val view = mView
                    if (view != null) {
                        ViewDrawHelper2.runOnFirstDraw(view, AFwS191S0000000_15.`get$arr$`(273))
                    }
                }
            }
            1101 -> (previewCallbacks.value as PreviewCallbacks?)?.handleClick()
            1104 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onPhotoTemplateClick()
                } else if (!ModelChecker3.interceptTemplateIfAiLivePhoto(editModel.getAILivePhotoModel(), mActivity)) {
                    if (PhotoTemplateEntranceHelper.canEnter(editModel, false) && !editModel.isCurrentAutoCutMode()) {
                        beautyState?.enterTemplate(true)
                    } else {
                        val view = mActivity
                        if (view != null) {
                            val toast = ActivityToast(view)
                            toast.setText(R.string.lnj)
                            toast.show()
                        }
                        EditLogger.log("EditRootScene Unable to enter photo template")
                    }
                }
            }
            1105 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onLivePhotoPreviewClick()
                } else if (!ModelChecker3.interceptIfAiLivePhoto(editModel.getAILivePhotoModel(), mActivity)) {
                    if (editModel.isCurrentAutoCutMode()) {
                        val view = mActivity
                        if (view != null) {
                            val toast = ActivityToast(view)
                            toast.setText(R.string.kha)
                            toast.show()
                        }
                    } else {
                        val mode = adjustState?.getPreviewMode()
                        getLazyPresenter()?.showLivePhotoPreview(mode)
                    }
                }
            }
            1200 -> runWithCheck(AwS542S0100000_15(this, 818))
            1300 -> {
                if (AmsTracerHolder.isActive()) {
                    getToolBarComponent().onEffectClick()
                } else if (!SoundSyncGate.isAvailable(editModel)) {
                    getLazyPresenter()?.setToolEnabled(1300, false)
                } else if (editModel.isTimeEffectApply()) {
                    if (AmsTracerHolder.isActive()) {
                        throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
                    }
                    val speed = getString(R.string.i5k)
                    val ctx = SceneContextKt.getContext(this)
                    if (ctx != null) {
                        val builder = AlertDialogBuilder2(ctx)
                        builder.message = ResourceHelper4.getAppContext().getString(R.string.cfi, speed)
                        builder.setPositiveButton(R.string.fcr, DialogClickListener3(this, 4), false)
                        builder.setNegativeButton(R.string.ek3, DismissClickListener.INSTANCE, false)
                        AlertDialogShower(builder).show()
                    }
                } else {
                    openEffectPanel()
                }
            }
            1700 -> {
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onSubtitleClick()
                } else {
                    if (!FeatureFlagB89.isEnabled() && !CanvasHelper.useNewPanel(editModel)) {
                        subtitleComponent.showPanel(true)
                    } else {
                        (lazySubtitle.value as SubtitleState?)?.showPanel(true)
                    }
                    getEditorViewModel().updatePanels(false, false, false, false)
                    DraftDeleter.reportEdit(editModel, null, false, 14)
                }
            }
            1800 -> {
                val action = AILiveToolbarAction(0)
                if (AmsTracerHolder.isEnabled()) {
                    getToolBarComponent().onAiToolClick(action)
                } else {
                    resourceSource?.onToolbarAction(action)
                }
            }
            1801 -> aiTheaterResultPresenter?.show()
            8000, 8001 -> pageRouter?.dispatch()
        }

        AppContextHolder8.DEFAULT.runWhenReady(editModel.outputFile, this, ARunnableS100S0100000_15(this, 81))
    }
}
