package app.ui

import app.effect.panel.EffectPanelView
import Y.CallbackDispatcher8
import Y.DispatchingConsumer6
import app.lambda.ObjectCallbackDispatcher
import app.lambda.ObserverDispatcher
import app.lambda.RunnableDispatcher
import Y.SwitchConsumer2
import Y.TaskDispatcher

import camera.api.ScopeHolder

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS170S1100000_28
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS590S0100000_28
import kotlin.jvm.internal.AwS624S0100000_28

import ui.slot.UISlotComponent

class CameraLayoutGoNextComponent(
    parent: ComponentHost,
    override val diContainer: DiContainer,
) : UISlotComponent<LayoutFinishApi, UploadLayoutLoadingFragment, CameraLayoutGoNextStates, LoadingCallback>(parent),
    LayoutFinishApi, LayoutGoNextApi {
    public final var compileTask: EventParams7? = null

    public val progressSubject: EventSubject<Float> = EventSubject<Float>()

    public final val recordControlApi: RecordPanelApi by DiProvider.inject<RecordPanelApi>(
        diContainer,
        RecordPanelApi::class.java,
        null
    )

    public final val shortVideoContext: ShortVideoContext = diContainer.resolve<ShortVideoContext>(
        ShortVideoContext::class.java,
        null
    )

    public final val planCUIApiComponent: ShortVideoComponent by DiProvider.inject<ShortVideoComponent>(
        diContainer,
        ShortVideoComponent::class.java,
        null
    )

    public final val cameraApiComponent: ScopeHolder by DiProvider.inject<ScopeHolder>(
        diContainer,
        ScopeHolder::class.java,
        null
    )

    public final val lighteningControlProgressComponent: ArtistAccess by DiProvider.inject<ArtistAccess>(
        diContainer,
        ArtistAccess::class.java,
        null
    )

    public final val stickerApiComponent: EffectPanelView by DiProvider.inject<EffectPanelView>(
        diContainer,
        EffectPanelView::class.java,
        null
    )

    public final val reuseSurfaceApiComponent: ReuseSurfaceApi by DiProvider.injectOptional<ReuseSurfaceApi>(
        diContainer,
        ReuseSurfaceApi::class.java,
        null
    )

    public final val layoutStateComponent: LayoutStateApi by DiProvider.inject<LayoutStateApi>(
        diContainer,
        LayoutStateApi::class.java,
        null
    )

    public final val layoutWorkspaceComponent: LayoutMediaApi by DiProvider.inject<LayoutMediaApi>(
        diContainer,
        LayoutMediaApi::class.java,
        null
    )

    public final val layoutCaptureFlowComponent: LayoutStateApi2 by DiProvider.inject<LayoutStateApi2>(
        diContainer,
        LayoutStateApi2::class.java,
        null
    )

    public final val cameraNLEComponent: LayoutPlayerController by DiProvider.inject<LayoutPlayerController>(
        diContainer,
        LayoutPlayerController::class.java,
        null
    )

    public final val cameraLayoutExitComponent: LayoutCaptureApi by DiProvider.inject<LayoutCaptureApi>(
        diContainer,
        LayoutCaptureApi::class.java,
        null
    )

    public final val layoutStateSubject: EventSubject<CameraLayoutEvent> = EventSubject<CameraLayoutEvent>()

    private val goNextSubject: EventSubject<Unit> = EventSubject<Unit>()

    public final val goNextEvents: Observable4<Unit> = ObservableWrapper(goNextSubject)

    public final val disposables: DisposableBag = DisposableBag()

    private final val layoutTypeHolderLazy: LazyValue<AigcInfoBuilder> =
        LazyFactory2.create<AigcInfoBuilder>(AwS555S0100000_28(this, 1047))

    public final val layoutTypeHolder: AigcInfoBuilder
        get() = layoutTypeHolderLazy.getValue()

    override fun createDefaultState(): Function0<CameraLayoutGoNextStates> {
        return AFwS179S0000000_5.`get$arr$`(165)
    }

    private final fun resetRecordingState(): Unit {
        layoutStateComponent.resetLayoutState()
        planCUIApiComponent.setInteractionEnabled(false)
        lighteningControlProgressComponent.setCountdownVisible(false)
        progressSubject.onNext(0.0F)
        recordControlApi.progressController().reset()
    }

    override fun createLoadingCallback(): Function0<LoadingCallback> {
        return AwS534S0100000_7(this, 571)
    }

    override fun onCreate(): Unit {
        super.onCreate()
        disposables.add(
            layoutStateSubject.filter(VideoEventFilter.INSTANCE)
                .map(LayoutItemMapper.INSTANCE)
                .observeOn(IoScheduler2.scheduler)
                .map(TaskDispatcher(this, 9))
                .observeOn(MainScheduler2.get())
                .subscribe(CallbackDispatcher8(this, 21))
        )
        disposables.add(
            layoutStateSubject.filter(VideoEventFilter2.INSTANCE)
                .map(LayoutItemMapper2.INSTANCE)
                .observeOn(MainScheduler2.get())
                .subscribe(CallbackDispatcher8(this, 22))
        )
        disposables.add(
            layoutStateSubject.observeOn(MainScheduler2.get())
                .subscribe(DispatchingConsumer6(this, 21))
        )
        disposables.add(
            progressSubject.observeOn(MainScheduler2.get())
                .subscribe(SwitchConsumer2(this, 10))
        )
        layoutStateComponent.stateLiveData().observe(
            this,
            ObserverDispatcher(this, 9)
        )
        planCUIApiComponent.planState().observe(
            this,
            ObjectCallbackDispatcher(this, 48)
        )
    }

    override fun onDestroy(): Unit {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause(): Unit {
        super.onPause()
        if (layoutStateComponent.stateLiveData().getValue() is EnteredEditState) {
            cameraNLEComponent.setPreviewActive(false)
        }
    }

    public fun handleCancelCompile(): Unit {
        if (layoutStateComponent.stateLiveData().getValue() !is CompilingState) {
            CameraLayoutRegistrar.logError(
                "CameraLayoutGoNextComponent",
                "skip handleCancelCompile() as the current status isn't compiling"
            )
            return
        }
        layoutStateComponent.onCompileCancelled()
        layoutStateComponent.enqueue(RunnableDispatcher(this, 30))
        cameraNLEComponent.cancelCompile()
        this.goNextSubject.onNext(Unit)
        this.planCUIApiComponent.setInteractionEnabled(true)
        this.lighteningControlProgressComponent.setCountdownVisible(true)
    }

    override fun getFinishSignal(): Observable4<Unit> {
        return this.goNextEvents
    }

    override fun onLayoutFinished(): Unit {
        CameraLayoutRegistrar.logDebug(
            "CameraLayoutGoNextComponent",
            "onFinalMediaRendered"
        )
        if (layoutStateComponent.stateLiveData().getValue() is CompilingState) {
            CameraLayoutRegistrar.logDebug(
                "CameraLayoutGoNextComponent",
                "compiling, avoid duplicated onFinalMediaRendered()"
            )
            return
        }

        resetRecordingState()

        val mediaList = layoutWorkspaceComponent.mediaItems()
        val uploadSources = mediaList.filter { it.mediaSource == LayoutMediaSource.UPLOAD }
        val mediaPaths = uploadSources.map { it.filePath }
        val containsHdr = CameraLayoutRegistrar.containsHdrSource(mediaPaths)
        CameraLayoutRegistrar.logDebug(
            "CameraLayoutGoNextComponent",
            "${StringBuilder("start compile, containHdrSource=").append(containsHdr)}"
        )

        // Long enough captures that contain a non-photo item are compiled as video, everything else as one output.
        val shouldMerge = layoutCaptureFlowComponent.totalDurationMs() > 1000L
        var mergeHandled = false

        if (shouldMerge) {
            val allMedia = layoutWorkspaceComponent.mediaItems()
            if (!allMedia.isNullOrEmpty()) {
                val iter4 = allMedia.iterator()
                while (iter4.hasNext()) {
                    val item = iter4.next()
                    if (item.mediaType != LayoutMediaType.PHOTO) {
                        val pair = layoutWorkspaceComponent.outputPaths()
                        val firstPath = pair.first
                        val secondPath = pair.second
                        val landmarkInfo = layoutStateComponent.currentLayout()
                        val resolution = ResolutionProvider.forRatio(landmarkInfo?.aspectRatio ?: 0)
                        val resW = (resolution.first as Number).toInt()
                        val resH = (resolution.second as Number).toInt()
                        val resSize = "${resW}x${resH}"
                        compileTask = CameraTracker.createCompileTask(
                            resSize,
                            this.shortVideoContext,
                            false
                        )
                        cameraNLEComponent.compileVideo(
                            firstPath,
                            secondPath,
                            resW,
                            resH,
                            ConfigHolder9.lazyValue.getValue() as String,
                            containsHdr,
                            LayoutGoNextAction(this, firstPath, secondPath, resW, resH),
                            AwS590S0100000_28(this, 244),
                            AwS624S0100000_28(this, 72)
                        )
                        mergeHandled = true
                        break
                    }
                }
            }
        }

        if (!mergeHandled) {
            val outputPath = layoutWorkspaceComponent.outputPath(true)
            val defaultResolution = ResolutionProvider.defaultResolution()
            val secondLandmark = (defaultResolution.first as Number).toInt()
            val thirdLandmark = (defaultResolution.second as Number).toInt()
            val resSize2 = "${secondLandmark}x${thirdLandmark}"
            compileTask = CameraTracker.createCompileTask(
                resSize2,
                this.shortVideoContext,
                true
            )
            cameraNLEComponent.compileImage(
                outputPath,
                secondLandmark,
                thirdLandmark,
                ConfigHolder9.lazyValue.getValue() as String,
                containsHdr,
                AwS170S1100000_28(this, outputPath, 1),
                AwS590S0100000_28(this, 243),
                AwS624S0100000_28(this, 71)
            )
        }
    }

    public companion object
}
