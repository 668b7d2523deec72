package app.ui

import Y.AObjectS226S0100000_7
import Y.AObjectS229S0100000_15

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class EditMusicScene2(
    private val diContainer: DiContainer
) : Scene(), JediSubscriber, DiContainerOwner {
    lateinit var panelController: BottomPanel2
    var pendingTags: ArrayList<String>? = null
    var onDismissAction: (() -> Unit)? = null
    var trackIndexes: List<Int>? = null
    var isReplacingMusic = false
    var isPlaybackPaused = false
    var dismissHandled = false
    var panelState: CancellableLoader? = null
    var lastTab: String? = null
    val sceneStateHolder = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(270))
    val mModel: VideoPublishEditModel by ServiceFinderKt.inject(diContainer, VideoPublishEditModel::class.java, null)
    var emptyText: String = ""
    val maxDurationMs = 1000
    val editMusicApi: EditMusicApi by ServiceFinderKt.inject(diContainer, EditMusicApi::class.java, null)
    val editorProApi: EditorProApi? by ServiceFinderKt.injectOptional(diContainer, EditorProApi::class.java, null)
    val editCutMusicApi: EditCutMusicApi? by ServiceFinderKt.injectOptional(diContainer, EditCutMusicApi::class.java, null)
    val editToolbarApi: EditToolbarApi? by ServiceFinderKt.injectOptional(diContainer, EditToolbarApi::class.java, null)
    val editPreviewApi: EditPreviewApi? by ServiceFinderKt.injectOptional(diContainer, EditPreviewApi::class.java, null)
    val replaceManager: ReplaceMusicToolbarApi? by ServiceFinderKt.injectOptional(diContainer, ReplaceMusicToolbarApi::class.java, null)
    val musicController: IEditMusicController by ServiceFinderKt.inject(diContainer, IEditMusicController::class.java, null)
    val editVolumeV2Api: EditVolumeV2Api? by ServiceFinderKt.injectOptional(diContainer, EditVolumeV2Api::class.java, null)
    val editStickerApi: EditStickerApi? by ServiceFinderKt.injectOptional(diContainer, EditStickerApi::class.java, null)
    val editMusicStickerApi: EditMusicStickerApi? by ServiceFinderKt.injectOptional(diContainer, EditMusicStickerApi::class.java, null)
    val lighteningMusicApi: LighteningMusicApi? by ServiceFinderKt.injectOptional(diContainer, LighteningMusicApi::class.java, null)
    val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by ServiceFinderKt.injectOptional(diContainer, EditAudioCopyrightDetectApi::class.java, null)
    val switchModeApi: ImageModeSwitchApi? by ServiceFinderKt.injectOptional(diContainer, ImageModeSwitchApi::class.java, null)
    val recentMusicApi: RecentMusicAddApi? by ServiceFinderKt.injectOptional(diContainer, RecentMusicAddApi::class.java, null)
    val editPrePublishApi: EditPrePublishApi? by ServiceFinderKt.injectOptional(diContainer, EditPrePublishApi::class.java, null)
    val memeAudioComponent: MemeAudioApiComponent? by ServiceFinderKt.injectOptional(diContainer, MemeAudioApiComponent::class.java, null)
    val musicPanelViewHolderParamInject: MusicPanelViewHolderParam? by ServiceFinderKt.injectOptional(diContainer, MusicPanelViewHolderParam::class.java, null)
    val chooseMusicConfigInject: ChooseMusicConfig? by ServiceFinderKt.injectOptional(diContainer, ChooseMusicConfig::class.java, null)
    val autoCutPreloadApi: AutoCutPreloadingApi? by ServiceFinderKt.injectOptional(diContainer, AutoCutPreloadingApi::class.java, null)
    val stripPreviewApi: StripMusicPreviewApi? by ServiceFinderKt.injectOptional(diContainer, StripMusicPreviewApi::class.java, null)
    val collectCountApi: CollectCountApiComponent? by ServiceFinderKt.injectOptional(diContainer, CollectCountApiComponent::class.java, null)
    val musicEditApiHolder = LazyFactory2.create(AwS542S0100000_15(this, 659))
    val musicEditApi: MusicEditApi
        get() = musicEditApiHolder.value
    val musicEditPresenter = MusicEditPresenter2(this)

    override fun getReceiver(): UnusedMarkerInterface {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<ReceiverType> {
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val diProvider = diContainer
        if (CanvasHelper.isCanvasMode(mModel)) {
            diProvider.getService(ServiceReadyNotifier::class.java, null)
                .whenServiceReady(EditMusicApi::class.java, AwS577S0100000_15(this, 427))
        } else {
            val musicApi = diProvider.getServiceOrNull(null, EditMusicApi::class.java)
            musicApi?.let { api ->
                api.getDismissEvent()?.let { liveEvent ->
                    liveEvent.LIZ(this, AObjectS229S0100000_15(this, 128))
                }
            }
        }
        musicEditApi.getOpenPanelEvent()?.let { liveEvent2 ->
            liveEvent2.LIZ(this, AObjectS229S0100000_15(this, 129))
        }
        musicEditApi.getClosePanelEvent()?.let { liveEvent3 ->
            liveEvent3.LIZ(this, AObjectS229S0100000_15(this, 130))
        }
        musicEditApi.getSelectMusicEvent()?.let { liveEvent4 ->
            liveEvent4.LIZ(this, AObjectS226S0100000_7(this, 54))
        }
        musicEditApi.getStateEvent().LIZ(this, AObjectS229S0100000_15(this, 131))
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = ViewUtils5.inflate(layoutInflater, com.ss.android.ugc.tiktok.lite.R.layout.et8, viewGroup, false)
        layout.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.t9c)
        return layout
    }

    override fun <S : MarkerInterface, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef: PropertyRef<S, out LazyValueHolder4<out T>>,
        subscribeConfig: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>,
        onError: ((ReceiverType, Throwable) -> Unit)?,
        onComplete: ((ReceiverType) -> Unit)?,
        onNext: ((ReceiverType, T) -> Unit)?
    ): SubscriptionHandle {
        return SubscribeHelper2.asyncSubscribe(this, viewModel, propertyRef, subscribeConfig, onError, onComplete, onNext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::panelController.isInitialized) {
            panelController.destroy()
        }
    }

    override fun <S : MarkerInterface, T> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef: PropertyRef<S, out T>,
        subscribeConfig: SubscribeConfig2<Tuple1<T>>,
        onNext: ((JediSubscriber, T) -> Unit)?
    ) {
        EventSubscribeHelper.selectNonNullSubscribe(this, viewModel, propertyRef, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface, T> selectSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef: PropertyRef<S, out T>,
        subscribeConfig: SubscribeConfig2<Tuple1<T>>,
        onNext: ((ReceiverType, T) -> Unit)?
    ): SubscriptionHandle {
        return SubscribeHelper2.selectSubscribe(this, viewModel, propertyRef, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface, A1, A2> selectSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef1: PropertyRef<S, out A1>,
        propertyRef2: PropertyRef<S, out A2>,
        subscribeConfig: SubscribeConfig2<Tuple2<A1, A2>>,
        onNext: ThreeArgCallback<ReceiverType, A1, A2, Unit>?
    ): SubscriptionHandle {
        return SubscribeHelper2.selectSubscribe(this, viewModel, propertyRef1, propertyRef2, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface, A1, A2, A3> selectSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef1: PropertyRef<S, out A1>,
        propertyRef2: PropertyRef<S, out A2>,
        propertyRef3: PropertyRef<S, out A3>,
        subscribeConfig: SubscribeConfig2<TripleSubscriber<A1, A2, A3>>,
        onNext: FourArgCallback<ReceiverType, A1, A2, A3, Unit>?
    ): SubscriptionHandle {
        return SubscribeHelper2.selectSubscribe(this, viewModel, propertyRef1, propertyRef2, propertyRef3, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface, A1, A2, A3, A4> selectSubscribe(
        viewModel: JediViewModel<S>,
        propertyRef1: PropertyRef<S, out A1>,
        propertyRef2: PropertyRef<S, out A2>,
        propertyRef3: PropertyRef<S, out A3>,
        propertyRef4: PropertyRef<S, out A4>,
        subscribeConfig: SubscribeConfig2<QuadSubscriber<A1, A2, A3, A4>>,
        onNext: FiveArgCallback<ReceiverType, A1, A2, A3, A4, Unit>?
    ): SubscriptionHandle {
        return SubscribeHelper2.selectSubscribe(this, viewModel, propertyRef1, propertyRef2, propertyRef3, propertyRef4, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface> subscribe(
        viewModel: JediViewModel<S>,
        subscribeConfig: SubscribeConfig2<S>,
        onNext: ((ReceiverType, S) -> Unit)?
    ): SubscriptionHandle {
        return SubscribeHelper2.subscribe(this, viewModel, subscribeConfig, onNext)
    }

    override fun <S : MarkerInterface, T> subscribeEvent(
        viewModel: JediViewModel<S>,
        propertyRef: PropertyRef<S, out EventValue<out T>>,
        subscribeConfig: SubscribeConfig2<Tuple1<EventValue<T>>>,
        onNext: ((JediSubscriber, T) -> Unit)?
    ) {
        EventSubscribeHelper.subscribeEvent(this, viewModel, propertyRef, subscribeConfig, onNext)
    }

    override fun <VM2 : JediViewModel<S2>, S2 : MarkerInterface, T> withState(
        viewModel: VM2,
        block: (S2) -> T
    ): T {
        return block(viewModel.bG2())
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    fun buildPanelOptions(useNonBlockingTemplateProbe: Boolean): MusicPanelOptions {
        if (MusicPanelFeature.isEnabled() && mModel.creativeModel.initialModel.highLightVideoParametersModel.needChangeVolume && mModel.veAudioRecorderParam == null) {
            mModel.veAudioRecorderParam = AudioRecorderParam().apply {
                hasOriginalSound = mModel.hasOriginalSound(false)
                needOriginalSound = (mModel.creativeModel.micDataModel.editDefaultVolume != 0.0f || mModel.creativeModel.micDataModel.editVolumeChangeMark) && (!mModel.isCurrentAutoCutMode || VideoEditPageUtils.isCutSameAutoCut(mModel)) && !TemplateMusicIdResolver.hasTemplateMusic(mModel)
                voiceVolume = mModel.voiceVolume
            }
        }
        val audioRecorderParam = mModel.veAudioRecorderParam
        // Reading the flag consumes it.
        val showMuteDialog = mModel.creativeModel.audioCopyrightDetectModel.goMusicPage
        if (showMuteDialog) {
            mModel.creativeModel.audioCopyrightDetectModel.goMusicPage = false
        }
        val nativeModel = editPreviewApi?.getEditorLiveData()?.value
        if (audioRecorderParam != null) {
            var hasOriginalSound = audioRecorderParam.hasOriginalSound
            var needOriginalSound = audioRecorderParam.needOriginalSound
            if (FeatureGateEpsilon.isEnabled() && useNonBlockingTemplateProbe) {
                editPreviewApi?.let { api ->
                    if (TemplateUsageKt.isUsingAnyTemplate(nativeModel, mModel)) {
                        hasOriginalSound = buildOriginalSoundPair(api).first
                        needOriginalSound = buildOriginalSoundPair(api).second
                        if (needOriginalSound) {
                            mModel.voiceVolume = 1.0f
                            audioRecorderParam.voiceVolume = 1.0f
                        }
                    }
                }
            }
            val muteByAudioCopyright = audioRecorderParam.muteByAudioCopyright
            val voiceVolume = if (audioRecorderParam.needOriginalSound) mModel.voiceVolume else audioRecorderParam.voiceVolume
            val isCurrentAutoCutMode = mModel.isCurrentAutoCutMode
            val isAutoCutMode = mModel.isCurrentAutoCutMode && mModel.origin != 0
            val isCutSameAutoCut = VideoEditPageUtils.isCutSameAutoCut(mModel)
            val isUsingTemplateCanvas = TemplateUsageKt.isUsingCanvasTemplate(nativeModel, mModel)
            val isMv = mModel.isPhotoMvMode
            val isUnpublishedDraft = if (TemplateMusicIdResolver.hasTemplateMusic(mModel)) {
                val nleModel = editPreviewApi?.getEditorLiveData()?.value?.let { NleModelProvider.getNleModel(it) }
                nleModel != null && !PublishStateChecker.isPublished(nleModel)
            } else {
                false
            }
            val isEmpty = mModel.replaceMusicModel?.addedStrippedOriginSound ?: false
            val hasCanvas = ContentInfoUtils.isPhotoCreationMode(mModel) || ContentInfoUtils.hasText2ImageText(mModel) || ContentInfoUtils.isCanvasVideoType(mModel) || ContentInfoUtils.isCanvasVideo(mModel)
            return MusicPanelOptions(hasOriginalSound, needOriginalSound, muteByAudioCopyright, voiceVolume, isCurrentAutoCutMode, isAutoCutMode, isCutSameAutoCut, isUsingTemplateCanvas, showMuteDialog, isMv, isUnpublishedDraft, isEmpty, hasCanvas)
        }
        var hasOriginalSound2 = mModel.hasOriginalSound(false)
        var needOriginalSound2 = (mModel.creativeModel.micDataModel.editDefaultVolume != 0.0f || mModel.creativeModel.micDataModel.editVolumeChangeMark) && (!mModel.isCurrentAutoCutMode || VideoEditPageUtils.isCutSameAutoCut(mModel)) && !TemplateMusicIdResolver.hasTemplateMusic(mModel)
        if (FeatureGateEpsilon.isEnabled() && useNonBlockingTemplateProbe) {
            editPreviewApi?.let { api ->
                if (TemplateUsageKt.isUsingAnyTemplate(nativeModel, mModel)) {
                    hasOriginalSound2 = buildOriginalSoundPair(api).first
                    needOriginalSound2 = buildOriginalSoundPair(api).second
                    if (needOriginalSound2) {
                        mModel.voiceVolume = 1.0f
                    }
                }
            }
        }
        val voiceVolume2 = mModel.voiceVolume
        val isCurrentAutoCutMode = mModel.isCurrentAutoCutMode
        val isAutoCutMode = mModel.isCurrentAutoCutMode && mModel.origin != 0
        val isCutSameAutoCut = VideoEditPageUtils.isCutSameAutoCut(mModel)
        val isUsingTemplateCanvas = TemplateUsageKt.isUsingCanvasTemplate(nativeModel, mModel)
        val isMv = mModel.isPhotoMvMode
        val isUnpublishedDraft = if (TemplateMusicIdResolver.hasTemplateMusic(mModel)) {
            val nleModel = editPreviewApi?.getEditorLiveData()?.value?.let { NleModelProvider.getNleModel(it) }
            nleModel != null && !PublishStateChecker.isPublished(nleModel)
        } else {
            false
        }
        val isEmpty = mModel.replaceMusicModel?.addedStrippedOriginSound ?: false
        val hasCanvas = ContentInfoUtils.isPhotoCreationMode(mModel) || ContentInfoUtils.hasText2ImageText(mModel) || ContentInfoUtils.isCanvasVideoType(mModel) || ContentInfoUtils.isCanvasVideo(mModel)
        return MusicPanelOptions(hasOriginalSound2, needOriginalSound2, false, voiceVolume2, isCurrentAutoCutMode, isAutoCutMode, isCutSameAutoCut, isUsingTemplateCanvas, showMuteDialog, isMv, isUnpublishedDraft, isEmpty, hasCanvas)
    }

    companion object {
        /**
         * First: whether any video slot of the video tracks has audio.
         * Second: the template's original-sound flag for the current model.
         */
        @JvmStatic
        fun buildOriginalSoundPair(api: EditPreviewApi): Pair<Boolean, Boolean> {
            val nleModel = api.getEditorLiveData().value?.let { NleModelProvider.getNleModel(it) }
            val usingTemplateType = nleModel?.let { TemplateKt.getUsingTemplateType(it) }
            val isCutSame = usingTemplateType == TemplateType.CUT_SAME.value.toString()
            val videoSlots = if (isCutSame) {
                nleModel?.tracks?.filter { it.LJIJ() == TrackType.VIDEO }?.flatMap { it.LJIILLIIL() }?.filter { slot ->
                    val resourceNode = NLEResourceAV.LJIILJJIL(slot.LJIJJLI()?.LIZIZ())
                    resourceNode?.LJFF() == ResourceType3.VIDEO && TrackUtils2.getSlotTag(slot) != "CUTSAME_MUTE"
                } ?: emptyList()
            } else {
                nleModel?.tracks?.filter { it.LJIJ() == TrackType.VIDEO }?.flatMap { it.LJIILLIIL() }?.filter { slot ->
                    NLEResourceAV.LJIILJJIL(slot.LJIJJLI()?.LIZIZ())?.LJFF() == ResourceType3.VIDEO
                } ?: emptyList()
            }
            return Pair(videoSlots.any { slot ->
                NLEResourceAV.LJIILJJIL(slot.LJIJJLI()?.LIZIZ())?.LJIILLIIL() == true
            }, nleModel != null && TemplateKt.needsOriginalSound(nleModel))
        }
    }
}
