package app.ui

import Y.ActionConsumer3
import Y.CameraEventObserver
import Y.MultiTaskCallback
import com.bytedance.creativex.recorder.camera.api.CameraApiComponent
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.creative.model.AICreateModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.adapter.RecordAdapterApi
import com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.text2image.SelectImageScene
import com.ss.android.ugc.aweme.text2image.Text2ImageScene
import com.ss.android.ugc.aweme.text2image.api.ImageStruct
import com.ss.android.ugc.aweme.text2image.api.Text2ImageApi
import com.ss.android.ugc.aweme.text2image.api.TextCheckResponse
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerApiComponent
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import kotlin.jvm.internal.AFwS206S0000000_27
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS274S0000000_34
import kotlin.jvm.internal.AwS116S0110000_34
import kotlin.jvm.internal.AwS135S0101000_34
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34

class AiCreateScene(override val diContainer: DiContainer,
    private val hostScene: Scene) : BaseComponent3<AiCreateView, AiCreateState, AiCreateModel>(), DiContainerOwner,
    AiCreateView {
    override val modelProvider: () -> AiCreateModel = AwS561S0100000_34(this, 1111)
    override val stateProvider: () -> AiCreateState = AwS561S0100000_34(this, 1110)

    private val scope: CoroutineScope2 by LazyFactory2.lazy(AFwS206S0000000_27.`get$arr$`(319))
    val addYoursRepo: AddYoursStickerTopicRepo by LazyFactory2.lazy(AFwS215S0000000_34.`get$arr$`(225))
    private val text2ImageApi: Text2ImageApi by LazyFactory2.lazy(AFwS206S0000000_27.`get$arr$`(318))
    private val cameraApiComponent: CameraApiComponent by DiProvider.provide(
        diContainer,
        CameraApiComponent::class.java,
        null
    )
    private var text2ImageScene: Scene? = null
    private val recordAdapterApi: RecordAdapterApi by DiProvider.provide(
        diContainer,
        RecordAdapterApi::class.java,
        null
    )
    val shortVideoContext: ShortVideoContext by DiProvider.provide(
        diContainer,
        ShortVideoContext::class.java,
        null
    )
    private val musicPlayApiComponent: MusicPlayApiComponent by DiProvider.provide(
        diContainer, MusicPlayApiComponent::class.java, null)
    private val stickerApiComponent: StickerApiComponent by DiProvider.provide(
        diContainer, StickerApiComponent::class.java, null)
    val keva: Keva by LazyFactory2.lazy(AFwS206S0000000_27.`get$arr$`(320))

    private var isLoading = false
    private var hasRequested = false
    private var shouldHandleBack = false
    private var isInitialized = false
    private var textCheckDisposable: DisposableBag? = null
    private var generateJob: Job2? = null
    private var isFirstShow = true
    private var lastSelectedIndex = 0
    private var lastUpdateLatency = 0L
    private var loadingAnimation: LottieComposition2? = null
    private var introAnimation: LottieComposition2? = null

    private val navigationScene: NavigationScene?
        get() = (hostScene as? NavigationScene) ?: NavigationUtils2.resolve(hostScene)

    private fun restartGenerateJob() {
        generateJob?.cancel(null)
        generateJob = CoroutineLauncher6.launch(scope, null, null, ProgressUpdateLoop(this, null), 3)
    }

    fun submitAiCreate(index: Int) {
        (getActivity(this) as? HostActivity)?.let { host ->
            val params = AICreateParams(
                ImageAlbumCopier.copy(shortVideoContext),
                AICreateModel(
                    true,
                    currentState().selectedImage?.first ?: -1,
                    currentState().selectedImage?.second?.url ?: "",
                    lastSelectedIndex,
                    index,
                    currentState().prompt ?: "",
                    currentState().suggestedTopic?.text,
                    currentState().suggestedTopic?.type ?: 0
                )
            )

            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher),
                null,
                null,
                StartEditCoroutine(params, AwS596S0100000_34(this, 178), host, null),
                3
            )
        }
    }

    fun buildUserKey(suffix: String): String {
        val userId = ServiceLocator30.locate().accountService.currentUserID
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(userId)
                .append('_')
                .append(suffix)
        )
    }

    fun shouldShowIntro(): Boolean {
        return !keva.getBoolean("is_intro_show", false) && introAnimation != null
    }

    fun markIntroShown() {
        keva.storeBoolean("is_intro_show", true)
    }

    fun loadIntro(callback: ((LottieComposition2) -> Unit)?) {
        introAnimation?.let {
            callback?.invoke(it)
            return
        }
        if (keva.getBoolean("is_intro_show", false)) return
        val path = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(FileHelper.getBasePath())
                .append(File.separator)
                .append("ai_create_intro.json")
        )
        FileHelper.loadFile(path, AwS393S0200000_34(this, callback, 47))
    }

    override fun hide() {
        if (text2ImageScene == null) return
        navigationScene?.pop()
        cameraApiComponent.sceneManager().send(
            CameraScene.AI_CREATE_SCENE,
            EventFactory8.Companion.openCameraEvent(
                AudioCommandType.OPEN_CAMERA_BACK_FROM_AI_CREATE_SCENE,
                null
            ),
            false
        )
        CachedFrameHolder.clearCachedFrame()
        val currentEffect = stickerApiComponent.animator.currentEffect
        if(EffectFlags.isMusicBeatEffect(currentEffect)) {
            cameraApiComponent.cameraSession().pauseRecording()
        } else {
            musicPlayApiComponent.pauseMusic(null, false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        recordAdapterApi.setCameraConfig(this)
        RecordTaskManager.enqueue(RequestTopicsTask(this), false)

        cameraApiComponent.cameraEvents().observe(
            this, CameraEventObserver(this, 255)
        )

        loadIntro(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordAdapterApi.setCameraConfig(null)
    }

    private fun initFont() {
        if (isInitialized) return
        ResourcePreloader2.preload()
        CoverRenderer.preload()
        TextFontStyleManager.getLanguageManager().loadFont(
            "Proxima-Nova-Semibold.otf",
            ShowIntroCallback(this),
            !MetricsFeatureGate.isEnabled()
        )
    }

    fun handleBackPressed() {
        if (!shouldHandleBack) return
        navigationScene?.pop()
        shouldHandleBack = false
        dispatch(AFwS274S0000000_34.`get$arr$`(137))
    }

    fun showRetryPanel() {
        dispatch(AFwS274S0000000_34.`get$arr$`(139))
    }

    fun startGeneration() {
        if (isLoading) return
        hasRequested = false
        isLoading = true
        CoroutineLauncher6.launch(scope, null, null, Text2ImageTopicsRequestCoroutine(this, null), 3)
    }

    override fun show() {
        lastSelectedIndex = 0
        SelectImageScene.sLoadingStep = 0
        initFont()
        text2ImageScene = Text2ImageScene(
            shortVideoContext,
            modelProvider(),
            stateHolder(),
            PrefetchIntroLottieFunction(this)
        )

        if (!isFirstShow) {
            dispatch(AwS360S0200000_1(this, currentState().recommendTopicsResult, 17))
        }
        val topicsResult = currentState().recommendTopicsResult
        val topics = topicsResult?.unbox()
        val shouldRequest = topicsResult == null || Result2.isFailure(topics) || topics == null
        if (shouldRequest || hasRequested) {
            startGeneration()
        }
        cameraApiComponent.sceneManager().sendEvent(
            CameraScene.AI_CREATE_SCENE,
            EventFactory8.Companion.closeCameraEvent(
                AnalyticsEvent6.CLOSE_CAMERA_ENTER_AI_CREATE_SCENE,
                OperationSource.PAGE_INVISIBLE
            )
        )
        navigationScene?.let { navScene ->
            val scene = requireNotNull(text2ImageScene)
            navScene.push(
                scene,
                SceneOptionsBuilder().apply {
                    transitionDispatcher = ImmediateTransitionDispatcher()
                }.build()
            )
        }
        isFirstShow = false

        val currentEffect = stickerApiComponent.animator.currentEffect
        if(EffectFlags.isMusicBeatEffect(currentEffect)) {
            cameraApiComponent.cameraSession().resumeRecording()
        } else {
            musicPlayApiComponent.playMusic(null, false)
        }
    }

    fun checkTextAndGenerate(prompt: String) {
        dispatch(AFwS274S0000000_34.`get$arr$`(138))
        showLoadingAnimation()
        textCheckDisposable?.dispose()
        val networkAvailable = NetworkChecker8.isNetworkUsable(getActivity(this))
        if (!networkAvailable) {
            handleTextCheckResult(
                this,
                prompt,
                Result2.wrap(ResultFailure(Throwable("network invalid")))
            )
            Text2ImageEventReporter.report(
                shortVideoContext,
                currentState().suggestedTopic?.text,
                currentState().prompt?.length ?: 0,
                1,
                0,
                currentState().remainCount,
                System.currentTimeMillis() - currentState().requestStartMillis
            )
            return
        }
        val disposable = DisposableBag()
        textCheckDisposable = disposable
        disposable.add(
            text2ImageApi.textCheck(prompt, 0)
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(
                    MultiTaskCallback(prompt, this, 6),
                    GenerateErrorConsumer(prompt, this)
                )
        )
    }

    fun onImageSelected(index: Int, image: ImageStruct) {
        dispatch(AwS135S0101000_34(index, image, 2))
    }

    fun generateImages(increaseStep: Boolean) {
        dispatch(AwS116S0110000_34(increaseStep, this, 5))
        val prompt = currentState().prompt
        val topic = currentState().suggestedTopic
        textCheckDisposable?.dispose()
        val disposable = DisposableBag()
        textCheckDisposable = disposable
        restartGenerateJob()
        val now = System.currentTimeMillis()
        val networkAvailable = NetworkChecker8.isNetworkUsable(getActivity(this))
        if (!networkAvailable) {
            generateJob?.cancel(null)
            dispatch(AFwS217S0000000_1.`get$arr$`(94))
            return
        }
        disposable.add(
            text2ImageApi.generateImages(prompt ?: "", topic?.text ?: "")
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(
                    GenerateImagesCallback(this, now, increaseStep),
                    ActionConsumer3(this, 79)
                )
        )
    }

    fun onTextChanged(value: AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText) {
        dispatch(AwS596S0100000_34(value, 180))
    }

    private fun showLoadingAnimation() {
        if (loadingAnimation != null) return
        val path = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(FileHelper.getBasePath())
                .append(File.separator)
                .append("ai_create_loading.json")
        )
        FileHelper.loadFile(path, AwS596S0100000_34(this, 179))
    }

    companion object {
        @JvmField
        var textCheckTimeoutMillis = 20000

        @JvmStatic
        fun handleTextCheckResult(
            scene: AiCreateScene,
            prompt: String,
            result: Any?
        ) {
            val promptChanged = scene.currentState().prompt != prompt
            val successResult = (if (!Result2.isFailure(result)) result else null) as TextCheckResponse?
            val nextRemainingCount = successResult?.remainCount
                ?: scene.currentState().remainCount
            scene.dispatch(GenerateStateUpdater(nextRemainingCount, prompt, result))
            scene.lastUpdateLatency =
                System.currentTimeMillis() - scene.currentState().requestStartMillis

            if (!Result2.isFailure(result) && successResult != null) {
                if (successResult.hit) {
                    val toast = ToastBuilder6(getActivity(scene))
                    toast.setTextRes(R.string.c9)
                    toast.show()
                } else if (nextRemainingCount <= 0) {
                    val toast = ToastBuilder6(getActivity(scene))
                    toast.setText(getActivity(scene).getString(R.string.c6))
                    toast.show()
                } else {
                    if (nextRemainingCount <= 3) {
                        val toast = ToastBuilder6(getActivity(scene))
                        toast.setText(
                            getActivity(scene).resources.getQuantityString(
                                R.plurals.a,
                                nextRemainingCount,
                                nextRemainingCount
                            )
                        )
                        toast.show()
                    }
                    scene.shouldHandleBack = true
                    scene.generateImages(false)
                    SelectImageScene.sLoadingStep =
                        if (promptChanged) 0 else SelectImageScene.sLoadingStep + 1
                    scene.navigationScene?.let { navScene ->
                        val targetScene = SelectImageScene(
                            scene.shortVideoContext,
                            scene.modelProvider(),
                            scene.stateHolder(),
                            scene.loadingAnimation
                        )
                        val options = SceneOptionsBuilder().apply {
                            transitionDispatcher = ImmediateTransitionDispatcher()
                        }.build()
                        navScene.push(targetScene, options)
                    }
                }
            } else {
                val toast = ToastBuilder6(getActivity(scene))
                toast.setTextRes(R.string.c4)
                toast.show()
            }
            if (!Result2.isFailure(result) && result != null) {
                scene.keva.storeLong(scene.buildUserKey("last_update_time"), System.currentTimeMillis())
                scene.keva.storeInt(scene.buildUserKey("current_remain_count"), nextRemainingCount)
            }
        }

        // Cubic ease-in-out curve over [0, 1].
        @JvmStatic
        fun easeInOutCubic(progress: Float): Float {
            return if (progress < 0.5f) 4f * progress * progress * progress
            else 1f + (progress - 1f) * (2f * progress - 2f).let { it * it }
        }
    }
}
