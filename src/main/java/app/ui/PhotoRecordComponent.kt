/*
 * Switches the camera into this photo mode and back out again. configure resets the interaction
 * mode and zoom and detaches the focus-touch forwarder. onEnter binds the adapter, sets photo mode
 * and, outside the image-template case, enables input, shows the controls and countdown, selects
 * the first tab and refreshes the effect state. onExit reattaches the forwarder only after a
 * matching onEnter, which the isEntered flag tracks.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import camera.ScopeHolder
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlayerError2
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import interaction.InteractionMode

/**
 * 图集模式
 */
class PhotoRecordComponent(mode: ModeSpec, lifecycleOwner: LifecycleOwner, diContainer: DiContainer) : CameraModeBinder(mode, lifecycleOwner, diContainer) {

    /**
     * Set in onEnter and cleared at the end of onExit; Volatile makes a write on one thread
     * visible to a read on another.
     */
    @Volatile
    private var isEntered = false

    val shortVideoContext by DiProvider.provide<ShortVideoContext>(diContainer)
    private val recordAdapterApi by DiProvider.provide<RecordAdapterApi>(diContainer)

    private val cameraApiComponent by DiProvider.provide<ScopeHolder>(diContainer)

    private val splitShootApiComponent by DiProvider.provide<TabSwitchController>(diContainer)

    private val planCUIApiComponent by DiProvider.provide<ShortVideoComponent>(diContainer)

    private val controlProgressApiComponent by DiProvider.provideOptional<ControlProgressApi>(diContainer)

    private val lazyControlProgressConfig by DiProvider.provideOptional<LazyLoadModeConfig>(diContainer, "lazyControlProgressConfig")
    private val cameraGestureComponent: CaptureButtonComponent by DiProvider.provide<CaptureButtonComponent>(diContainer)

    private val lazyBeautyFilterLogic: BeautyFilterConfig2? by DiProvider.provideOptional(diContainer, "lazyBeautyFilter")

    /**
     * Built on first access, which is the bind call in onEnter.
     */
    private val lazyAdapterApi by deferLazy {
        AdapterApi(lifecycleOwner, diContainer)
    }

    /**
     * One shared instance, so that removeTouchListener in configure and addTouchListener in onExit
     * act on the same listener object.
     */
    private val gestureListener = FocusTouchForwarder(this)

    /**
     * Recomputed on every read from the current creativeModel; a null MP4 flag counts as false.
     */
    override val modeType: Int
        get() = AspectRatioUtils4.resolve(RecordMode2.VIDEO_MODE, DefaultEncodingOption.create(), shortVideoContext.creativeModel.defaultEnableMP4Encoding ?: false)

    override fun configure(enabled: Boolean, aspectRatio: AspectRatio3) {
        super.configure(enabled, aspectRatio)
        cameraApiComponent.setMode(InteractionMode.NORMAL)
        cameraApiComponent.cameraApi.zoomApi.setZoomLevel(6)
        cameraGestureComponent.removeTouchListener(gestureListener)
    }

    override fun onEnter(event: ModeEvent) {
        isEntered = true
        lazyAdapterApi.bind(event)
        planCUIApiComponent.setMode(PlayerError2.PHOTO)
        // If neither condition holds, only bind, setMode and super.onEnter run.
        if (event.prefix || !FeatureFlags70.isEnabled()) {
            // An image slot in a UGC template skips the input, controls, tab and effect steps; the
            // return keeps super.onEnter from running twice.
            if (shortVideoContext.isUgcTemplateShoot() && VideoTemplateSlot.MATERIAL_TYPE_IMG == shortVideoContext.templateSlotText()) {
                super.onEnter(event)
                return
            }
            planCUIApiComponent.setInputEnabled(true)
            // With lazy loading, the controls are set in a callback that runs once
            // ControlProgressApi is available; otherwise a missing optional component means
            // nothing is shown.
            if (LazyLoadModeUtils.isLazyLoadAllowed(lazyControlProgressConfig)) {
                componentRegistry.`get`(ComponentRegistry4::class.java, null).subscribe(ControlProgressApi::class.java) { controlApi ->
                    controlApi.setControlsVisible(true, false)
                    controlApi.setCountdownVisible(true)
                }
            } else {
                controlProgressApiComponent?.setControlsVisible(true, false)
                controlProgressApiComponent?.setCountdownVisible(true)
            }
            splitShootApiComponent.selectTab(0)
            // Does nothing while effectState holds no value.
            recordAdapterApi.effectState.value?.updateState(true, null, null)
        }
        super.onEnter(event)
    }

    override fun onExit(event: ModeEvent) {
        // An exit without a prior enter is ignored, so the touch listener is not added twice.
        if (!isEntered) {
            return
        }
        cameraGestureComponent.addTouchListener(gestureListener)
        super.onExit(event)
        isEntered = false
    }
}
