/*
 * Switches the camera between aspect-ratio specs. A spec is an Int that CameraSpecs splits into
 * quality, ratio and a high-res flag. changeCameraSpec first normalizes the tabs. While a
 * ratio-locking sticker is active it turns a 3:4 target into 9:16, and it returns early when
 * nothing would change. Otherwise it cancels the previous job, posts a STARTED event and launches
 * ChangeCameraSpecTask on the main dispatcher with this component. The suspend methods showCover,
 * switchCamera and adjustSurfaceSize give the cover, reopen and resize steps. The pending job, the
 * encode-settings cache and the cover state are shared across calls, and the open hooks let
 * subclasses change tab handling and cover behavior.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cameraapi.TikTokCameraApiComponent
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.asve.context.PreviewSize
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.record.SpecEncodeSettingsProvider
import com.ss.android.ugc.aweme.shortvideo.record.VideoRecordConfig
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VECameraSettings
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings
import component.BaseUIComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import stickerapi.StickerApiComponent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class ChangeCameraSpecComponent(
    host: UIComponentHost,
    override val diContainer: DiContainer,
) : BaseUIComponent<ChangeCameraSpecApi, ChangeCameraSpecState, ChangeCameraSpecStateHolder, ChangeCameraSpecAnimations>(host),
    ChangeCameraSpecApi, CoverStateOwner {

    override val stateHolderProvider: () -> ChangeCameraSpecStateHolder = { ChangeCameraSpecStateHolder() }

    override val animationsProvider: () -> ChangeCameraSpecAnimations = { ChangeCameraSpecAnimations(this) }

    val activity: FragmentActivity by DiInjection.inject(
        diContainer,
        FragmentActivity::class.java,
        null
    )

    val cameraApiComponent: TikTokCameraApiComponent by DiInjection.inject(
        diContainer,
        TikTokCameraApiComponent::class.java,
        null
    )

    val shortVideoContext: ShortVideoContext by DiInjection.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )

    /**
     * Optional; when absent, adjustSurfaceSize returns false without touching the preview.
     */
    private val surfaceSizeAdapter: SurfaceSizeAdapter? by DiInjection.injectOptional(
        diContainer,
        SurfaceSizeAdapter::class.java,
        null
    )

    private val cameraBusinessAbility: CameraBusinessAbility by DiInjection.inject(
        diContainer,
        CameraBusinessAbility::class.java,
        null
    )

    val recordUIConductorApi: RecordUIConductorApi by DiInjection.inject(
        diContainer,
        RecordUIConductorApi::class.java,
        null
    )

    /**
     * Optional; when absent, or when the business camera is disabled, switchCamera keeps its
     * default zoom and encode configuration.
     */
    val hdrCameraApiComponent: HDRCameraApiComponent? by DiInjection.injectOptional(
        diContainer,
        HDRCameraApiComponent::class.java,
        null
    )

    private val stickerApiComponent: StickerApiComponent by DiInjection.inject(
        diContainer,
        StickerApiComponent::class.java,
        null
    )

    /**
     * Encode settings keyed by spec Int. switchCamera stores the settings of the spec being left
     * and builds the target's settings only once, so switching back reuses the same object.
     */
    private val encodeSettingsCache = mutableMapOf<Int, VEVideoEncodeSettings>()

    private var previewSize = VESize(960, 720)

    private val previewSizeAdapter: PreviewSize = PreviewSizeConfig.defaultPreviewSize()

    /**
     * Overwritten from shortVideoContext at the start of every changeCameraSpec call.
     */
    var shootMode = 10

    private val stateHolder: CameraSpecHelper = CameraSpecHelperImpl()

    private val eventBus: MutableLiveEvent<CameraSpecChangeEvent> = MutableLiveEvent()

    /**
     * The running switch job. A new switch cancels it, and toggleRatio refuses to act while it is
     * active.
     */
    private var pendingJob: Job? = null

    /**
     * Only the second element is read here, as the tab for both sides of a ratio-only request; a
     * null pair gives null tabs.
     */
    var pendingSpec: Pair<String?, String?>? = null

    private var lastSpecIndex: Int = -1

    /**
     * Cover state, starting at CoverIdle. showCover passes CoverShown to LJII and hide passes
     * CoverHidden; coverState and getCoverStateFlow both return this same object.
     */
    private val delegateProperties: g0<CoverState> = g0(CoverIdle)

    override fun onCreate() {
        super.onCreate()
        // Observers are bound after the base onCreate has run.
        bindObservers()
    }

    override fun hide() {
        super.hide()
        delegateProperties.LJII(CoverHidden)
    }

    override fun coverState(): ObservableState<CoverState> {
        return delegateProperties
    }

    override val currentSpec: ObservableState<AspectRatio>
        get() = cameraApiComponent.currentSpec

    val currentCameraId: Int
        get() = cameraApiComponent.currentCameraId

    val currentSpecEnum: AspectRatio
        get() = cameraApiComponent.currentSpecEnum

    open fun getEventBus(): MutableLiveEvent<CameraSpecChangeEvent> {
        return eventBus
    }

    open fun getCoverStateFlow(): g0<CoverState> {
        return delegateProperties
    }

    open fun isSameSpec(
        fromSpec: AspectRatio,
        targetSpec: AspectRatio,
        fromTab: String?,
        targetTab: String?
    ): Boolean {
        // && binds tighter than ||, so the result is true when the ratios match and the ratio is
        // 9:16 (tabs ignored), or when the ratios match and fromTab is null or equal to targetTab.
        // For example, 9:16→9:16 with tabs "a"→"b" gives true, while 3:4→3:4 with the same tabs
        // gives false.
        return fromSpec == AspectRatio.RATIO_9_16 && fromSpec == targetSpec ||
                fromSpec == targetSpec && (fromTab == null || fromTab == targetTab)
    }

    /**
     * The defaults below make no tab count as changed, never skip the cover or the wait for camera
     * open, pass tabs through unchanged and give zero alphas.
     */
    open fun shouldInterceptSwitch(fromTab: String?, toTab: String?): Boolean {
        return false
    }

    open fun isTabChanged(fromTab: String?, toTab: String?): Boolean {
        return false
    }

    open fun skipWaitingCameraOpen(tab: String?): Boolean {
        return false
    }

    open fun skipCover(tab: String?): Boolean {
        return false
    }

    open fun normalizeTab(tab: String?): String? {
        return tab
    }

    open fun getPreviewAlpha(view: View, config: SpecTransitionConfig): Float {
        return 0f
    }

    open fun getCoverAlphaForView(view: View, config: SpecTransitionConfig): Float {
        return 0f
    }

    /**
     * The default runs the end callback at once, with no animation.
     */
    open fun runCallback(config: SpecTransitionConfig) {
        config.onEnd.invoke()
    }

    /**
     * Returns a set with no child animators. The 300 ms duration and the interpolator apply to any
     * children the caller adds, and onEnd fires only when the set ends, so the set must be
     * started.
     */
    open fun createSwitchAnimator(config: SpecTransitionConfig): AnimatorSet {
        val set = AnimatorSet()
        set.duration = 300L
        set.interpolator = CubicBezierInterpolator(0.25, 0.1, 0.1, 1.0)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                config.onEnd.invoke()
            }
        })
        return set
    }

    override fun requestCameraSpec(target: Int, source: CameraSpecChangeSource?): Boolean {
        // A ratio switch keeps the current tab, so both sides take it
        val fromTab = pendingSpec?.second
        val toTab = pendingSpec?.second
        return changeCameraSpec(target, fromTab, toTab, source)
    }

    override fun changeCameraSpec(
        target: Int,
        fromTab: String?,
        toTab: String?,
        source: CameraSpecChangeSource?
    ): Boolean {
        val normalizedFromTab = normalizeTab(fromTab)
        val normalizedToTab = normalizeTab(toTab)
        // Takes the current shoot mode before the switch is decided.
        shootMode = shortVideoContext.shootMode

        var actualTarget = target
        // A ratio-locking sticker forbids 3:4. The target keeps its quality and high-res flag but
        // gets a 9:16 ratio; for example, quality q with high-res h at 3:4 becomes q and h at
        // 9:16.
        if (hasActiveSticker() && CameraSpecs.ratio(target) == AspectRatio.RATIO_3_4) {
            actualTarget = CameraSpecs.compose(
                CameraSpecs.quality(target),
                AspectRatio.RATIO_9_16,
                CameraSpecs.isHighRes(target)
            )
        }

        val currentRatio = CameraSpecs.ratio(currentCameraId)
        val targetRatio = CameraSpecs.ratio(actualTarget)
        RecordLog.info(
            LogScope.CAMERA,
            "ChangeCameraSpecComponent",
            "changeCameraSpec,currentSpec:$currentCameraId,targetSpec:$actualTarget" +
                    ",fromTab:$normalizedFromTab,toTab:$normalizedToTab" +
                    ",fromRatio:$currentRatio,toRatio:$targetRatio"
        )

        val isTabChanged = isTabChanged(normalizedFromTab, normalizedToTab)
        // Nothing to switch. When the business camera is enabled, the tab UI is still refreshed.
        // Returning false tells callers no switch was scheduled.
        if (actualTarget == currentCameraId && !isTabChanged) {
            RecordLog.info(LogScope.CAMERA, "ChangeCameraSpecComponent",
                "directly return,no camera spec changed")
            if (cameraBusinessAbility.isEnabled()) {
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = RefreshCameraTabTask(
                        this,
                        normalizedToTab,
                    )
                )
            }
            return false
        }

        // Cancelled before the new event is posted, so a superseded switch does not keep running
        // alongside the new one.
        pendingJob?.cancel()

        val beginEvent = CameraSpecChangeEvent(
            CameraSpecChangeStage.STARTED,
            currentCameraId,
            actualTarget,
            normalizedFromTab,
            normalizedToTab,
            source
        )
        // STARTED is posted at once. The same event object goes to the task, which can then refer
        // to this request.
        eventBus.post(beginEvent)

        // The task receives both the normalized and the raw toTab. True below means the switch was
        // scheduled, not that it has finished.
        pendingJob = lifecycleScope.launch(
            Dispatchers.Main,
            block = ChangeCameraSpecTask(
                this,
                currentRatio,
                targetRatio,
                normalizedFromTab,
                normalizedToTab,
                beginEvent,
                isTabChanged,
                toTab,
                actualTarget,
            )
        )
        return true
    }

    override fun toggleRatio(): Pair<Boolean, AspectRatio> {
        val currentRatio = currentSpecEnum
        // While a switch runs, the call is refused and the unchanged ratio is reported.
        if (pendingJob?.isActive == true) {
            return Pair(false, currentRatio)
        }
        // 9:16 goes to 3:4 and any other ratio goes to 9:16.
        var nextSpec = AspectRatio.RATIO_9_16
        if (currentRatio == nextSpec) {
            nextSpec = AspectRatio.RATIO_3_4
        }
        // 3:4 is blocked while a ratio-locking sticker is active; the user sees a toast and
        // nothing changes.
        if (nextSpec == AspectRatio.RATIO_3_4 && hasActiveSticker()) {
            val toastBuilder = CreativeToastBuilder().apply {
                messageRes(R.string.t34)
                isTuxToast(true)
            }
            CreativeToasts.show(
                activity,
                2054,
                toastBuilder
            )
            return Pair(false, currentRatio)
        }

        val spec = currentCameraId
        // Keeps the current quality and high-res flag and changes only the ratio. The pair
        // returned reports the requested ratio.
        requestCameraSpec(CameraSpecs.compose(CameraSpecs.quality(spec),
            nextSpec, CameraSpecs.isHighRes(spec)), CameraSpecChangeSource.RATIO_SWITCH)
        return Pair(true, nextSpec)
    }

    override fun specChangeEvent(): LiveEvent<CameraSpecChangeEvent> {
        return eventBus
    }

    suspend fun showCover(
        fromRatio: AspectRatio,
        toRatio: AspectRatio,
        fromTab: String?,
        toTab: String?
    ): Boolean {
        // True without a cover lets the caller go on with the switch.
        if (isSameSpec(fromRatio, toRatio, fromTab, toTab)) {
            return true
        }
        if (skipCover(toTab)) {
            return true
        }
        val result = withContext(AppDispatchers.background) {
            // Captures a 540-wide frame whose height follows the source ratio, truncated. A ratio
            // value of 0.5625 gives 540 / 0.5625 = 960.
            val height = (540 / fromRatio.ratio).toInt()
            // Suspends until the capture callback resumes it; cancelling the coroutine cancels the
            // wait.
            val frame = suspendCancellableCoroutine<Pair<Boolean, Bitmap?>> { continuation ->
                cameraApiComponent.recorderCamera().captureFrame(540, height, FrameCaptureCallback(continuation))
            }
            val source = frame.second
            // Blurred frame, or a plain copy when blurring is not possible
            val bitmap = if (source != null) {
                BitmapBlur.blur(source, 0.5f, 20.0f, false)
                    ?: source.copy(Bitmap.Config.RGB_565, false)
            } else {
                null
            }
            Pair(frame.first, bitmap)
        }
        // A true first value from the capture makes showCover return false, with no cover shown.
        if (result.first) {
            return false
        }
        // The cover is shown and its state set even when no bitmap exists; in that case it returns
        // true with no transition.
        show()
        delegateProperties.LJII(CoverShown(result.second))
        val cover = result.second ?: return true
        // Suspends until the posted CoverTransitionAction resumes the continuation.
        suspendCoroutine<Unit> { continuation ->
            postOnView(CoverTransitionAction(cover, fromRatio, toRatio, fromTab, toTab, continuation))
        }
        return true
    }

    suspend fun switchCamera(tab: String?, cameraSpec: Int, targetSpec: Int): Boolean {
        // Remember the encode settings of the spec that is being left
        if (!encodeSettingsCache.containsKey(currentCameraId)) {
            encodeSettingsCache[currentCameraId] =
                cameraApiComponent.recorderContext().recordConfig().videoConfig.encodeSettings
        }
        return suspendCoroutine { continuation ->
            val model = cameraApiComponent.cameraComponentModel()
            // MP4 recording is on only for high-res targets not excluded by RecordModeChecks. It
            // must be set before the settings provider is built, because VideoRecordConfig reads
            // the flag through a lambda.
            model.enableRecordingMp4 =
                CameraSpecs.isHighRes(targetSpec) && !RecordModeChecks.isMp4Disabled(shortVideoContext)
            // The zoom comes from the zoom state, or from the camera controller when the state is
            // empty, so it carries over into the reopened camera.
            val zoom = cameraApiComponent.zoomState().value
                ?: cameraApiComponent.recorderCamera().getCameraController().getZoom()
            val configureCamera: (VECameraSettings.Builder) -> Unit = { builder -> builder.setZoom(zoom) }
            val settings = encodeSettingsCache.getOrPut(targetSpec) {
                EncodeSettingsProviders.build(createEncodeSettingsProvider(targetSpec, activity, model))
            }
            var cameraConfig: Pair<(VECameraSettings.Builder) -> Unit, VEVideoEncodeSettings> =
                Pair(configureCamera, settings)
            RecordLog.info(LogScope.CAMERA, "ChangeCameraSpecComponent", "switchCamera")
            if (cameraBusinessAbility.isEnabled()) {
                // The HDR component's pair replaces the default only when it returns non-null.
                val hdrCameraConfig = hdrCameraApiComponent?.cameraSettingsFor(tab, settings)
                if (hdrCameraConfig != null) {
                    cameraConfig = hdrCameraConfig
                }
            }
            // The first callback hides the component. The second resumes switchCamera with the
            // open result.
            cameraApiComponent.reopenCamera(
                cameraSpec,
                targetSpec,
                cameraConfig.first,
                cameraConfig.second,
                CameraOpenTracker.mark(CameraOpenStage.OPEN_CAMERA_SWITCH_FROM_NOW, null),
                { hide() },
                { success: Boolean -> ContinuationUtils.resumeSafely(success, continuation) }
            )
            // For such tabs, switchCamera resumes with true straight after requesting the reopen,
            // without waiting for the open result.
            if (skipWaitingCameraOpen(tab)) {
                ContinuationUtils.resumeSafely(true, continuation)
            }
        }
    }

    /**
     * Returns true only when an adapter exists and adapt accepts the change. It then waits one
     * post on the preview view before resuming.
     */
    open suspend fun adjustSurfaceSize(tab: String?, ratio: AspectRatio, animated: Boolean): Boolean {
        val previewView = cameraApiComponent.previewView()
        val adapter = surfaceSizeAdapter
        if (adapter != null && adapter.adapt(
                ratio,
                previewView,
                cameraApiComponent.recorderCamera().getViewFunction().getView(),
                animated
            )
        ) {
            // Resume once the preview view has handled the new size
            return suspendCoroutine { continuation ->
                HandlerHook.viewPost(previewView) { continuation.resume(true) }
            }
        }
        return false
    }

    private fun hasActiveSticker(): Boolean {
        val effect = StickerEffects.currentEffect(stickerApiComponent)
        // True only when a current sticker effect exists and StickerEffectRules says it locks the
        // ratio.
        return effect != null && StickerEffectRules.locksRatio(effect)
    }

    private fun createEncodeSettingsProvider(
        spec: Int,
        context: Context,
        model: CameraComponentModel
    ): EncodeSettingsProvider {
        // The MP4 flag is read lazily through this lambda, so it reflects the model value when the
        // config uses it.
        val recordConfig = VideoRecordConfig(context, model) { model.enableRecordingMp4 }
        // Encode settings built here follow whether the business camera is enabled.
        recordConfig.useBusinessCamera = cameraBusinessAbility.isEnabled()
        return SpecEncodeSettingsProvider(spec, model, recordConfig)
    }

    private fun bindObservers() {
        // On each sticker change, a ratio-locking sticker at 3:4 triggers toggleRatio, which moves
        // to 9:16. If a switch is already running, toggleRatio refuses and the ratio stays.
        stickerApiComponent
            .stickerModule().currentSticker().liveData().observe(this) {
                if (hasActiveSticker() && currentSpecEnum == AspectRatio.RATIO_3_4) {
                    toggleRatio()
                }
            }
        // SpecCameraListener gets this component so camera events can reach it.
        cameraApiComponent
            .recorderCamera()
            .getCameraController()
            .addCameraListener(SpecCameraListener(this))
    }

    companion object
}
