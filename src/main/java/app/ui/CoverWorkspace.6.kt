package app.ui

import lambdas.ObserverLambda
import lambdas.RunnableLambda
import lambdas.SceneLambdaA
import lambdas.SceneLambdaB
import lambdas.SceneLambdaC
import lambdas.SceneLambdaD
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.als.LiveEvent
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.creative.model.publish.TrackParams
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.util.Column
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import java.util.ArrayList
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS577S0100000_15

@FeatureKey(featureKey = "tiktok_creation_edit")
class CoverWorkspace : BaseEditFragment(), StickerPanelListener, ApiComponentOwner {

    var adjustPresenter: ToolbarControl? = null
    var aiTheaterResultPresenter: BeautyState2? = null
    var animationPresenter: CaptionRecord? = null
    var audioState: AudioState? = null
    var beatsDataSource: AudioBeatsDataSource? = null
    var captionDelegate: AILivePhotoApi? = null
    var captionsHelper: CanvasSize? = null
    var clipState: ClipState? = null
    var componentApi: ComponentApiC? = null
    val componentContainer: DiContainer
    var configState: EditSwitchState? = null
    var cutoutController: ImageEditorApi? = null
    var diContainer: DiContainer? = null
    var dialogHelper: PublishEditComponent? = null
    var draftState: DraftState3? = null
    var editModel: VideoPublishEditModel? = null
    var editTogglerTask: EditTogglerTask? = null
    var editorFlag: VideoRecordController? = null
    var editorPresenter: EditToolbarView? = null
    var effectApi: EditEffectApi? = null
    var effectPresenter: AutoEnhanceController? = null
    var effectState: ApiComponent3? = null
    var exportController: EditorPageContract? = null
    var exportState: BottomBarContract? = null
    var exportTask: EffectPanel? = null
    var filterPresenter: ApplyHandler? = null
    var filterState: FilterState3? = null
    var footerListener: AutoCropConfig? = null
    var hasFirstFrame: Boolean = false
    var hasLastFrame: Boolean = false
    var startTimeMillis: Long = 0L
    var lastClickTime: Long = 0L
    var autoEnhanceChecked: Boolean = false
    var imageEditCallbacks: ImageEditCallbacks? = null
    var mediaState: TextImageViewContract? = null
    var musicChooserView: MusicChooserView? = null
    var musicListener: MusicListener? = null
    var musicPanelApi: MusicPanelApi? = null
    var pageRouter: ApiComponentProvider2? = null
    var previewCallback: PreviewCallback? = null
    var speedPresenter: PublishFlagProvider? = null
    var speedState: SpeedState? = null
    var stickerApi: EditStickerApi? = null
    var videoState: VideoState? = null
    var jobSingleton: JobSingleton? = null
    var editorProAdapterApi: EditorProAdapterApi? = null
    var doodlePresenter: SendToDMApiType? = null
    var activityHelper: AudioTrackPanel? = null
    var albumPresenter: DraftSaver? = null
    val bottomBarComponent: LazyValue
    val autoCutComponent: LazyValue
    val dispatcher: EditDispatcher
    val lazyDelegate: LazyValue
    var hasPendingStart: Boolean = false
    var activeController: PageHost? = null
    val listeners: List<ImageSynthesisTask>
    var captionConfig: EditSceneApi? = null
    var adjustState: AdjustState? = null
    var gestureRegistry: GestureRegistry? = null
    var editPanelComponent: EditPanelComponent? = null
    val mainHandler: LazyValue

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        editModel = componentContainer.resolve(VideoPublishEditModel::class.java, null)
        captionsHelper = componentContainer.resolve(CanvasSize::class.java, null)

        val entryState = componentContainer.resolve(EditEntryState::class.java, null)
        hasFirstFrame = entryState.isFirst
        hasLastFrame = entryState.isLast

        val model = editModel!!
        if (model.creativeModel.draftInfoModel.isDraft && !SubscribeGate.isAllowed()) {
            model.creativeModel.privacySettingModel.isSubscribeOnly = false
        }

        DraftCheck.setEditPageType(editModel)

        configState = componentContainer.resolveOrNull(
            null, EditSwitchState::class.java
        ) as EditSwitchState?

        val trackParams: TrackParams = editModel!!.creativeModel.prePublishStatusModel.trackParams
        trackParams.currentScene = 1
        trackParams.currentSceneStartTime = System.currentTimeMillis()

        val perfEvent: Column = PerfTracer2.helper
        perfEvent.step("av_video_edit", "begin registerComponents")
        val startTimeMs = SystemClock.elapsedRealtime()

        val propNames = AFwS252S0000000_21.`get$arr$`(232)
        ServiceLocator13.getArr(this, propNames)

        ActivityResolver3.configureSceneData(
            this, "EditRootScene", false,
            AwS577S0100000_15(this, 428), 2
        )

        AlsContainerProvider.attachToScene(this, "EditRootScene", AwS374S0200000_15(this, savedInstanceState, 134))

        val alsContainer = AlsContainerProvider.findLogicContainer(this)
        val fALC = alsContainer as FeatureAlsLogicContainer
        val diContainer1 = fALC.container ?: throw IllegalArgumentException("Required value was null.")

        this.diContainer = diContainer1
        val isEditorPro = EditorProHelper.isEditorPro(editModel)
        if (FeatureFlagF.isEnabled()) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(MusicPanelApi::class.java, AwS577S0100000_15(this, 426))
            } else {
                musicPanelApi = diContainer1.resolveOrNull(
                    null,
                    MusicPanelApi::class.java
                ) as MusicPanelApi?
            }
        }

        if (!isEditorPro && !SettingsHolderD9.isEnabled()) {
            val presenter = diContainer1.resolve(EditToolbarView::class.java, null)
            editorPresenter = presenter
            if (LevelModeResolver.isLevelThreeOrFour()) {
                albumPresenter = diContainer1.resolve(DraftSaver::class.java, null)
            }
        }

        diContainer1.resolve(CameraEventBus::class.java, null).bind(
            EditToolbarView::class.java,
            AwS577S0100000_15(this, 467)
        )

        captionConfig = diContainer1.resolveOrNull(
            null, EditSceneApi::class.java
        ) as EditSceneApi?

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(AutoCropConfig::class.java, AwS577S0100000_15(this, 429))
        } else {
            footerListener = diContainer1.resolveOrNull(
                null, AutoCropConfig::class.java
            ) as AutoCropConfig?
        }

        if (!SettingsHolderD6.isEnabled()) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(DraftState3::class.java, AwS577S0100000_15(this, 463))
            } else {
                draftState = diContainer1.resolveOrNull(
                    null, DraftState3::class.java
                ) as DraftState3?
            }

            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(ApplyHandler::class.java, AwS577S0100000_15(this, 464))
            } else {
                filterPresenter = diContainer1.resolveOrNull(
                    null, ApplyHandler::class.java
                ) as ApplyHandler?
            }
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(EditEffectApi::class.java, AwS577S0100000_15(this, 572))
        } else {
            effectApi = diContainer1.resolve(EditEffectApi::class.java, null) as EditEffectApi?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(AutoEnhanceController::class.java, AwS577S0100000_15(this, 574))
        } else {
            effectPresenter = diContainer1.resolve(AutoEnhanceController::class.java, null) as AutoEnhanceController?
        }

        if (DraftCheck.isFilterOnly(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(StoryFilterApi::class.java, AwS577S0100000_15(this, 470))
        } else if (!SettingsHolderB89.isEnabled() && !isEditorPro) {
            diContainer1.resolve(EditorLiveData::class.java, null).liveData().observe(this, ObserverLambda(this, 111))
        }

        if (SettingsHolderD8.isEnabled()) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(EditStickerApi::class.java, AwS577S0100000_15(this, 473))
        } else if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(EditStickerApi::class.java, AwS577S0100000_15(this, 576))
        } else {
            stickerApi = diContainer1.resolve(EditStickerApi::class.java, null) as EditStickerApi?
        }

        filterState = diContainer1.resolve(FilterState3::class.java, null)

        if (!SettingsHolderD6.isEnabled()) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(AudioState::class.java, AwS577S0100000_15(this, 332))
            } else {
                audioState = diContainer1.resolve(AudioState::class.java, null) as AudioState?
            }

            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(VideoState::class.java, AwS577S0100000_15(this, 468))
            } else {
                videoState = diContainer1.resolveOrNull(
                    null, VideoState::class.java
                ) as VideoState?
            }

            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(ApiComponent3::class.java, AwS577S0100000_15(this, 471))
            } else {
                effectState = diContainer1.resolveOrNull(
                    null, ApiComponent3::class.java
                ) as ApiComponent3?
            }
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(ToolbarControl::class.java, AwS577S0100000_15(this, 356))
        } else {
            adjustPresenter = diContainer1.resolve(ToolbarControl::class.java, null) as ToolbarControl?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(CaptionRecord::class.java, AwS570S0100000_8(this, 307))
        } else {
            animationPresenter = diContainer1.resolveOrNull(
                null, CaptionRecord::class.java
            ) as CaptionRecord?
        }

        if (ContentInfoUtils.isPublishable(editModel)) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(MusicListener::class.java, AwS577S0100000_15(this, 476))
            } else {
                musicListener = diContainer1.resolveOrNull(
                    null, MusicListener::class.java
                ) as MusicListener?
            }
        }

        if (!SettingsHolderB86.isEnabled() && !isEditorPro) {
            componentApi = diContainer1.resolveOrNull(
                null, ComponentApiC::class.java
            ) as ComponentApiC?
        }

        if (SettingsHolderAfG.isEnabled() || isEditorPro) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(ImageEditCallbacks::class.java, AwS577S0100000_15(this, 475))
        } else {
            imageEditCallbacks = diContainer1.resolveOrNull(
                null, ImageEditCallbacks::class.java
            ) as ImageEditCallbacks?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(VideoRecordController::class.java, AwS577S0100000_15(this, 365))
        } else {
            editorFlag = diContainer1.resolve(VideoRecordController::class.java, null) as VideoRecordController?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(ClipState::class.java, AwS577S0100000_15(this, 559))
        } else {
            clipState = diContainer1.resolveOrNull(
                null, ClipState::class.java
            ) as ClipState?
        }

        if (!SettingsHolderAp2.isEnabled()) {
            previewCallback = diContainer1.resolveOrNull(
                null, PreviewCallback::class.java
            ) as PreviewCallback?
        }

        if (!SettingsHolderAfF.isEnabled()) {
            speedState = diContainer1.resolveOrNull(
                null, SpeedState::class.java
            ) as SpeedState?
        }

        if (!SettingsHolderD6.isEnabled()) {
            editTogglerTask = diContainer1.resolveOrNull(
                null, EditTogglerTask::class.java
            ) as EditTogglerTask?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(EditPanelComponent::class.java, AwS577S0100000_15(this, 377))
        } else {
            editPanelComponent = diContainer1.resolveOrNull(
                null, EditPanelComponent::class.java
            ) as EditPanelComponent?
        }

        if (!isEditorPro) {
            cutoutController = diContainer1.resolveOrNull(
                null, ImageEditorApi::class.java
            ) as ImageEditorApi?
        }

        exportController = diContainer1.resolveOrNull(
            null, EditorPageContract::class.java
        ) as EditorPageContract?

        editorProAdapterApi = diContainer1.resolveOrNull(
            null, EditorProAdapterApi::class.java
        ) as EditorProAdapterApi?

        if (!SettingsHolderD6.isEnabled()) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(EffectPanel::class.java, AwS577S0100000_15(this, 382))
            } else {
                exportTask = diContainer1.resolveOrNull(
                    null, EffectPanel::class.java
                ) as EffectPanel?
            }

            dialogHelper = diContainer1.resolveOrNull(
                null, PublishEditComponent::class.java
            ) as PublishEditComponent?
        }

        if (!SettingsHolderD6.isEnabled()) {
            if (!SettingsHolderB3.isEnabled() && !isEditorPro) {
                musicChooserView = diContainer1.resolveOrNull(
                    null, MusicChooserView::class.java
                ) as MusicChooserView?
            } else {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(MusicChooserView::class.java, AwS577S0100000_15(this, 558))
            }
        }

        if (!SettingsHolderD6.isEnabled() && !isEditorPro) {
            jobSingleton = diContainer1.resolveOrNull(
                null, JobSingleton::class.java
            ) as JobSingleton?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(SendToDMApiType::class.java, AwS577S0100000_15(this, 391))
        } else {
            doodlePresenter = diContainer1.resolveOrNull(
                null, SendToDMApiType::class.java
            ) as SendToDMApiType?
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(AudioTrackPanel::class.java, AwS577S0100000_15(this, 395))
        } else {
            activityHelper = diContainer1.resolveOrNull(
                null, AudioTrackPanel::class.java
            ) as AudioTrackPanel?
        }

        if (AiLiveEntryChecks.isAiLive(editModel)) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(AILivePhotoApi::class.java, AwS569S0100000_7(this, 401))
            } else {
                captionDelegate = diContainer1.resolveOrNull(
                    null, AILivePhotoApi::class.java
                ) as AILivePhotoApi?
            }

            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(PublishFlagProvider::class.java, AwS569S0100000_7(this, 402))
            } else {
                speedPresenter = diContainer1.resolveOrNull(
                    null, PublishFlagProvider::class.java
                ) as PublishFlagProvider?
            }
        }

        val theaterService: IAITheaterFeatureService? = TheaterServiceProvider.getService()
        if (theaterService != null) {
            val theaterRouter = theaterService.getTheaterRouter()
            if (theaterRouter != null &&
                theaterRouter.isTheater(editModel!!.creativeModel.aigcBusinessModel.aiTheaterModel)) {
                if (EditorProHelper.isEditorPro(editModel)) {
                    diContainer1.resolve(CameraEventBus::class.java, null).bind(BeautyState2::class.java, AwS577S0100000_15(this, 399))
                } else {
                    aiTheaterResultPresenter = diContainer1.resolveOrNull(
                        null, BeautyState2::class.java
                    ) as BeautyState2?
                }
            }
        }

        if (RetouchFeatureGate.isRetouchInEditEnabled()) {
            pageRouter = diContainer1.resolveOrNull(
                null, ApiComponentProvider2::class.java
            ) as ApiComponentProvider2?
        }

        mediaState = diContainer1.resolveOrNull(
            null, TextImageComponent::class.java
        ) as TextImageViewContract?

        adjustState = diContainer1.resolveOrNull(
            null, LivePhotoEditComponent::class.java
        ) as AdjustState?

        if (isEditorPro) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(EditToolbarView::class.java, AwS577S0100000_15(this, 561))
        }

        if (!SettingsHolderD9.isEnabled()) {
            if (EditorProHelper.isEditorPro(editModel)) {
                diContainer1.resolve(CameraEventBus::class.java, null).bind(BottomBarContract::class.java, AwS577S0100000_15(this, 375))
            } else {
                exportState = diContainer1.resolve(BottomBarContract::class.java, null) as BottomBarContract?
            }
        }

        if (AudioConfigGate.isEnabled()) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(AudioBeatsDataSource::class.java, AwS577S0100000_15(this, 570))
        } else if (EditorProHelper.isEditorPro(editModel)) {
            diContainer1.resolve(CameraEventBus::class.java, null).bind(AudioBeatsDataSource::class.java, AwS577S0100000_15(this, 400))
        } else {
            beatsDataSource = diContainer1.resolveOrNull(
                null, AudioBeatsDataSource::class.java
            ) as AudioBeatsDataSource?
        }

        autoEnhanceChecked = true
        ServiceLocator30.attach(AlsContainerProvider.findLogicContainer(this), "edit_root")

        val endTimeMs = SystemClock.elapsedRealtime()
        lastClickTime = endTimeMs - startTimeMs

        perfEvent.step("av_video_edit", "end registerComponents")

        getEditorViewModel().setTrimRange(startTimeMillis, lastClickTime)
        getEditorViewModel().getMusicParamsLiveData().observe(this, ObserverLambda(this, 136))

        val objectDi = AlsContainerProvider.findObjectContainerForScene(this)
        if (objectDi != null) {
            if (EditorProHelper.isEditorPro(editModel)) {
                objectDi.resolve(CameraEventBus::class.java, null).bind(AutoCropConfig::class.java, AwS577S0100000_15(this, 380))
            } else {
                footerListener = objectDi.resolveOrNull(
                    null, AutoCropConfig::class.java
                ) as AutoCropConfig?
            }
        }

        if (!SettingsHolderD6.isEnabled() && objectDi != null) {
            if (EditorProHelper.isEditorPro(editModel)) {
                objectDi.resolve(CameraEventBus::class.java, null).bind(DraftState3::class.java, AwS577S0100000_15(this, 390))
            } else {
                draftState = objectDi.resolveOrNull(
                    null, DraftState3::class.java
                ) as DraftState3?
            }

            if (EditorProHelper.isEditorPro(editModel)) {
                objectDi.resolve(CameraEventBus::class.java, null).bind(ApplyHandler::class.java, AwS577S0100000_15(this, 394))
            } else {
                filterPresenter = objectDi.resolveOrNull(
                    null, ApplyHandler::class.java
                ) as ApplyHandler?
            }
        }

        val mActivity2 = mActivity as HostActivity
        val trackers = ActivityTrackers.DEFAULT
        val objectDiFinal = AlsContainerProvider.findObjectContainerForScene(this) ?: throw IllegalArgumentException("Required value was null.")
        musicEditPresenter = MusicEditPresenter(mActivity2, trackers, objectDiFinal)

        val fromEditorProAlbum = editModel!!.editorProModel.getFromEditorProEntranceInAlbum()
        val isTemplateFlow = EditModelHelper.isTemplateFlow(editModel)
        val aiPlaygroundModel = editModel!!.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel
        val isAiPlayground = aiPlaygroundModel.fromAiPlayground
        val autoApplyAiAlive = editModel!!.getAILivePhotoModel().newPromptPageModel.getAutoApplyAiAlive()

        // Adjust the scenes left below the editor on the navigation stack.
        val navScene: NavigationScene? = NavigationHelper.findNavigationScene(this)
        if (navScene != null) {
            val isAiLiveFromCommerce = editModel!!.mDraftToEditFrom == 8

            val sceneList = navScene.sceneList
            val penultimateScene = ListUtils10.get(navScene.sceneList.size - 2, sceneList) as Scene?

            if (penultimateScene != null) {
                val isContentType = penultimateScene is ContentType2
                val contentTypeKind: MaterialType? = if (isContentType) (penultimateScene as ContentType2).getType() else null
                val isSelectMaterial = contentTypeKind == MaterialType.SELECT_MATERIAL

                if (isSelectMaterial) {
                    (penultimateScene as ContentType2).setEnabledFlag(false)
                    val allScenes = navScene.sceneList
                    var prevScene: Scene? = null
                    val it = (allScenes as ArrayList<Scene>).listIterator(allScenes.size)
                    while (it.hasPrevious()) {
                        val candidate = it.previous() as Scene
                        val candidateType = if (candidate is ContentType2) candidate.getType() else null
                        if (candidateType == MaterialType.RECORD) {
                            prevScene = candidate
                            break
                        }
                    }
                    if (prevScene != null && prevScene is ContentType2) {
                        prevScene.setEnabledFlag(false)
                    }
                } else {
                    val isCoverSelected: Boolean
                    val needCoverCheck: Boolean
                    if (SceneReuseSetting.isEnabled() &&
                        ToolsServiceLocator.get().getPerf().isEligible(penultimateScene) &&
                        editModel!!.getOrigin() == 0) {
                        isCoverSelected = true
                        needCoverCheck = true
                    } else {
                        isCoverSelected = false
                        needCoverCheck = fromEditorProAlbum || isAiLiveFromCommerce || isTemplateFlow || isAiPlayground || autoApplyAiAlive
                    }

                    if (needCoverCheck) {
                        if (ToolsServiceLocator.get().getPerf().isEligibleAlt(penultimateScene)) {
                            if (isCoverSelected) {
                                val handler = mainHandler.getValue()
                                val lambdaRunnable = RunnableLambda(penultimateScene, 82)
                                (handler as Handler).postAtFrontOfQueue(lambdaRunnable)
                            } else if (isContentType) {
                                (penultimateScene as ContentType2).setEnabledFlag(false)
                            }
                        }
                    }

                    if (EditorProHelper.isEditorPro(editModel)) {
                        var prevRecord: Scene? = null
                        val recordIt = (navScene.sceneList as ArrayList<Scene>).listIterator(navScene.sceneList.size)
                        while (recordIt.hasPrevious()) {
                            val candidate = recordIt.previous() as Scene
                            val candidateType = if (candidate is ContentType2) candidate.getType() else null
                            if (candidateType == MaterialType.RECORD) {
                                prevRecord = candidate
                                break
                            }
                        }
                        if (prevRecord != null && prevRecord is ContentType2) {
                            prevRecord.setEnabledFlag(false)
                        }

                        var prevSlideshow: Scene? = null
                        val slideshowIt = (navScene.sceneList as ArrayList<Scene>).listIterator(navScene.sceneList.size)
                        while (slideshowIt.hasPrevious()) {
                            val candidate = slideshowIt.previous() as Scene
                            val candidateType = if (candidate is ContentType2) candidate.getType() else null
                            if (candidateType == MaterialType.SELECT_MATERIAL) {
                                prevSlideshow = candidate
                                break
                            }
                        }
                        if (prevSlideshow != null) {
                            if (prevSlideshow is ContentType2) {
                                prevSlideshow.setEnabledFlag(false)
                            }
                            if (prevSlideshow is FaceSmashListener) {
                                prevSlideshow.onFaceSmash()
                            }
                        }
                    }
                }
            }
        }

        if (!getPlayerViewModel().isRecreate &&
            getPlayerViewModel().mArguments?.containsKey("switch_mode_hide_intermediate") == true) {

            val isSlideshow = AutoCutChecker.isPhotoAutoCutEnabled(editModel) &&
                AutoCutChecker.hasSlideshowAutoCut(editModel)

            if (isSlideshow) {
                (bottomBarComponent.getValue() as BottomBarController?)?.hideBottomBar(false)
                getLazyPresenter()?.setDualFlags(false, true)
                (bottomBarComponent.getValue() as BottomBarContract?)?.setSwitchEnabled(true)
                getLazyPresenter()?.setVisible2(true)
                (bottomBarComponent.getValue() as BottomBarContract?)?.setBusy(true)
            } else {
                val fromAi = editModel!!.getAILivePhotoModel().newPromptPageModel.getAutoApplyAiAlive()
                getEditorViewModel().hideIntermediate(fromAi, false, fromAi, fromAi)
            }
        }

        if (AutoCutChecker.isPhotoAutoCutEnabled(editModel)) {
            val loadListener = autoCutComponent.getValue() as AutoCutImageLoadListener?
            val cameraLiveData = loadListener?.getCameraLiveData()
            cameraLiveData?.observe(this, SceneLambdaA(this, 55))
        }

        val contentEvent: LiveEvent? = exportController?.getContentChangedEvent()
        if (contentEvent != null) {
            contentEvent.observe(this, SceneLambdaD(contentEvent, SceneLambdaC(this, 274), 1))
        }

        if (EditorProHelper.isEditorPro(editModel)) {
            exportController?.getEnterEvent()?.observe(this, SceneLambdaB(this, 168))
            val exitEvent: LiveEvent? = exportController?.getExitEvent()
            if (exitEvent != null) {
                exitEvent.observe(this, SceneLambdaD(exitEvent, SceneLambdaB(this, 167), 1))
            }
        }

        getEditorViewModel().getPanelStateLiveData().observe(this, ObserverLambda(this, 110))

        if (AiLiveEntryChecks.isAiLive(editModel)) {
            gestureRegistry!!.addGesture(GestureInteractItem(99999, GestureListenerA(this)))
        }

        if (EditModelHelper.hasEditGesture(editModel)) {
            gestureRegistry!!.addGesture(GestureInteractItem(0, GestureListenerB(this)))
        } else if (ContentInfoUtils.isNotTextCreation(editModel)) {
            ElapsedHolder.startedAt = SystemClock.elapsedRealtime()
            gestureRegistry!!.addGesture(GestureInteractItem(100, GestureListenerC(this)))
        } else {
            val vm = editModel
            if (SettingsHolderBaJ.isEnabled() &&
                ContentInfoUtils.isCanvasVideoType(vm) &&
                !EditModelHelper.isMusicReplaceShoot(vm) &&
                !vm!!.creativeModel.storyModel.isStoryEntrance() &&
                !VideoEditPageUtils.isStoryOnlyEntry(vm) &&
                !PhotoTapGate.isEnabled(vm.creativeModel)) {
                gestureRegistry!!.addGesture(GestureInteractItem(0, GestureListenerD(this)))
            } else if (DraftCheck.isSaveDraftAllowed(editModel)) {
                gestureRegistry!!.addGesture(GestureInteractItem(0, GestureListenerE(this)))
                gestureRegistry!!.addGesture(GestureInteractItem(10001, GestureListenerF(this)))
            }
        }
    }
}
