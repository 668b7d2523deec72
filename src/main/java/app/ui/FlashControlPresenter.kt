package app.ui

import observers.ObserverLambda
import observers.ValueLambda
import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.bytedance.als.StateHolder
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS33S0010000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS9S0120000_21
import layout.AnalyticsHolder
import ui.slot.UISlotComponent

open class FlashControlPresenter(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<FlashApi, FrontFlashFragment, FrontSlotSceneStates, SliderCallbacks2>(sceneHost),
    FlashApi,
    DiContainerOwner {

    companion object {
        @JvmStatic
        fun noop() {}
    }

    private val lazyBeautyFilterLogic: BeautyFilterConfig? by DiApis.lazyApi(
        diContainer,
        BeautyFilterConfig::class.java,
        "lazyBeautyFilter",
    )
    val cameraApiComponent: CommonCameraApiComponent by DiApis.nonNullApi(
        diContainer,
        CommonCameraApiComponent::class.java,
        null,
    )
    private val beautyApi: BeautyPanelApiComponent? by DiApis.lazyApi(
        diContainer,
        BeautyPanelApiComponent::class.java,
        null,
    )
    private val recordUIConductorApi: RecordUIConductorApi by DiApis.nonNullApi(
        diContainer,
        RecordUIConductorApi::class.java,
        null,
    )
    private val recordControlApi: RecordControlApi by DiApis.nonNullApi(
        diContainer,
        RecordControlApi::class.java,
        null,
    )
    val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by DiApis.lazyApi(
        diContainer,
        ChangeCameraSpecApiComponent::class.java,
        null,
    )
    val shortVideoContext: ShortVideoContext by DiApis.nonNullApi(
        diContainer,
        ShortVideoContext::class.java,
        null,
    )
    private val displayScaleHolder = DeferredValues.create(AFwS199S0000000_21.`get$arr$`(360))

    private val flashModeData = StateHolder<Int>(0)

    override val panelFactory: () -> FrontSlotSceneStates = AwS548S0100000_21(this, 498)
    override val controllerFactory: () -> SliderCallbacks2 = AwS548S0100000_21(this, 499)

    private var previewShown: Boolean = false
    private var isFlashOffScheduled: Boolean = false
    private var flashOffRequested: Int = 0
    var lastFlashOffRequested: Int = 0
    var savedFlashOff: Int = 0
    private var flashOffSharedAmount: Int = -1
    open val lastFlashOffPartOpaque: Boolean = false

    // When true, pausing leaves the flash state untouched
    open val keepFlashOnPause: Boolean = false

    private var lastFlashOffPartFade2Out: Int = 0
    var flashOffAnimator: ValueAnimator = ValueAnimator()

    private val displayScale: Int
        get() = (displayScaleHolder.value as Number).toInt()

    open fun onFlashReset() {}

    open fun onPreviewStart() {}

    open fun buildPreviewParams(previewOnly: Boolean): EdgeLightConfigModel {
        val baseParams = createPreviewLayoutParams()
        if (!previewOnly || !shortVideoContext.isShootModeSixteen()) {
            return EdgeLightConfigModel(
                width = baseParams.width.toFloat(),
                height = baseParams.height.toFloat(),
                marginTop = baseParams.topMargin,
            )
        }
        val screenMarginTop = ScreenOffsetCalculator.computeTopOffset(getContext(this))
        return EdgeLightConfigModel(
            width = baseParams.width.toFloat(),
            height = baseParams.width.toFloat() / 0.75f,
            marginTop = screenMarginTop,
        )
    }

    private fun formatColorHex(color: Int): String {
        val hex = color and 0xFFFFFF
        return ViewUtils5.format("#%06x", hex)
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun onPause() {
        super.onPause()
        if (keepFlashOnPause) {
            return
        }

        if (!shortVideoContext.isEditorSession() &&
            !shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) {
            savedFlashOff = getFlashModes()
        }
        if (SwipeFeatureGate.isEnabled()) {
            if (getFlashModes() != 0) {
                closeFlash(forceOff = false)
            }
        } else {
            closeFlash(forceOff = false)
        }
    }

    fun createPreviewLayoutParams(): FrameLayout.LayoutParams {
        val layoutTools = AnalyticsHolder
        val width = shortVideoContext.cameraComponentModel.mVideoWidth
        val height = shortVideoContext.cameraComponentModel.mVideoWidth * 16 / 9
        return layoutTools.createLayoutParams(width, height)
    }

    private fun ensurePreviewShown() {
        if (previewShown) {
            return
        }
        show()
        previewShown = true
    }

    open fun resetFrontFlash() {
        val flashModel = shortVideoContext.creativeModel.flashModel
        flashModel.isFrontFlashOn = false
        flashModel.isBackFlashOn = false
        flashModel.frontFlashColor.clear()
        flashModel.frontFlashValue.clear()
    }

    private fun bindObservers() {
        cameraApiComponent.getCameraStateData().observe(this, ValueLambda(this, 396))
        cameraApiComponent.getCameraErrorData().observe(this, ValueLambda(this, 397))
        recordControlApi.getPhaseState().observe(this, ValueLambda(this, 398))
        recordControlApi.getRecordStateEvent().observe(this, ValueLambda(this, 399))
        if (lazyBeautyFilterLogic?.isLazyLoadable() == true) {
            whenReady(this, BeautyPanelApiComponent::class.java, AwS583S0100000_21(this, 323))
        } else {
            beautyApi?.getLiveData()?.observe(this, ObserverLambda(this, 70))
        }
        recordUIConductorApi.getRecordingStateData().observe(this, ValueLambda(this, 400))
        changeCameraSpecApiComponent?.getErrorEvent()?.observe(this, ValueLambda(this, 401))
    }

    private fun computeFlashValues(brightness: Int): Pair<Float, Float> {
        val effectiveBrightness = if (displayScale == 2) brightness * 10 else brightness
        val f = effectiveBrightness.toFloat()
        return Pair(
            FrontFlashConstants.startMargin + f * FrontFlashConstants.marginStep,
            FrontFlashConstants.edgeMarginEnd + f * FrontFlashConstants.edgeScaleEnd,
        )
    }

    fun closeFlash(forceOff: Boolean = false) {
        dispatch(AwS33S0010000_21(forceOff, 11))
        if (!isFlashOffScheduled) {
            return
        }

        isFlashOffScheduled = false
        onFlashReset()
        flashOffRequested = 0
        setFlashModeData(0)
    }

    private fun applyStoredFlash() {
        if (LazyNoneBoolSwitchA.isEnabled()) {
            ensurePreviewShown()
        }
        onPreviewStart()
        val flashInfoPair = if (getFlashModes() == 3) {
            val savedColor = (FlashKevaStore.kevaStore.value as Keva).getInt("selected_color", 0)
            val colors = FrontFlashConstants.colorAttrs
            val colorIndex = if (savedColor < colors.size) savedColor else 0
            val brightness = (FlashKevaStore.kevaStore.value as Keva).getInt(
                "seekbar_progress",
                FrontFlashConstants.defaultSeekProgress,
            )
            val context = getContext(this)
            val colorResId = (ListProtector.get(colors, colorIndex) as Number).toInt()
            val resolvedColor = ThemeAttrResolver2.resolveColor(colorResId, context)
            Pair(brightness, resolvedColor ?: -1)
        } else {
            Pair(FrontFlashConstants.defaultSeekProgress, -1)
        }
        val brightnessValue = flashInfoPair.first
        val colorValue = flashInfoPair.second
        val flashValues = computeFlashValues(brightnessValue)
        val marginValue = flashValues.first
        val edgeValue = flashValues.second
        dispatch(EdgeLightScaleLambda(marginValue, edgeValue, colorValue))
    }

    fun reportFlashAdjust(brightness: Int) {
        val effectiveBrightness = if (displayScale == 2) brightness * 10 else brightness
        val params = EventParams7()
        params.putString("creation_id", shortVideoContext.getCreationId())
        params.putString("enter_from", shortVideoContext.enterFrom)
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putInt(effectiveBrightness, "value")
        EventTracker6.report("adjust_flash_light", params.map)
        val progress = if (brightness <= 0) {
            FrontFlashConstants.defaultSeekProgress
        } else {
            brightness
        }
        (FlashKevaStore.kevaStore.value as Keva).storeInt("seekbar_progress", progress)
    }

    override fun getFlashModes(): Int = flashOffRequested

    open fun setFlashModes(mode: Int) {
        flashOffRequested = mode
    }

    override fun getNextFlashMode(): Int {
        if (getFlashModes() == 0) {
            return 2
        }
        return 0
    }

    override fun cycleFlashMode() {
        val shouldSkip = shortVideoContext.isEditorSession() ||
            shortVideoContext.cameraComponentModel.isEditorProRecordMode
        if (shouldSkip) {
            return
        }
        if (lastFlashOffPartOpaque) {
            return
        }
        if (lastFlashOffRequested == 2) {
            cameraApiComponent.applyFlashMode(2)
        }
    }

    fun updateFlashModel() {
        val creativeModel = shortVideoContext.creativeModel
        val flashModel = creativeModel.flashModel
        if (cameraApiComponent.isFrontCamera() && getFlashModes() != 0) {
            flashModel.isFrontFlashOn = true
            flashModel.frontFlashColor.add(formatColorHex(flashOffSharedAmount))
            flashModel.frontFlashValue.add(
                (FlashKevaStore.kevaStore.value as Keva).getInt(
                    "seekbar_progress",
                    FrontFlashConstants.defaultSeekProgress,
                )
            )
        }
        if (!cameraApiComponent.isFrontCamera() && cameraApiComponent.getFlashMode() != 0) {
            flashModel.isBackFlashOn = true
        }
    }

    override fun isFlashAvailable(): Boolean = getFlashModes() != 0

    override fun setFlashOptions(showColor: Boolean, showBrightness: Boolean, changeOpacity: Boolean) {
        val configLambda = AwS9S0120000_21(this, showColor, showBrightness, 2)
        dispatch(configLambda)
    }

    override fun getFlashModeFlow(): LiveDataSourceAdapter<Int> = flashModeData

    override fun setFlashMode(mode: Int) {
        if (shortVideoContext.isEditorSession() ||
            shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) {
            return
        }
        lastFlashOffRequested = mode
    }

    override fun applyFlashMode(mode: Int) {
        flashOffRequested = mode
        setFlashModeData(mode)
        when (mode) {
            0 -> {
                lastFlashOffRequested = 0
                if (!shortVideoContext.isEditorSession() &&
                    !shortVideoContext.cameraComponentModel.isEditorProRecordMode
                ) {
                    savedFlashOff = 0
                }
                closeFlash()
            }
            2, 3 -> {
                isFlashOffScheduled = true
                applyStoredFlash()
            }
        }
    }

    fun setFlashModeData(mode: Int) {
        flashModeData.setValue(mode)
    }

    fun saveSelectedColor(amount: Int, colorAttrIndex: Int) {
        val context = getContext(this)
        flashOffSharedAmount = ThemeAttrResolver2.resolveColor(amount, context) ?: -1
        val colorHex = formatColorHex(flashOffSharedAmount)
        val params = EventParams7()
        params.putString("creation_id", shortVideoContext.getCreationId())
        params.putString("enter_from", shortVideoContext.enterFrom)
        params.putString("shoot_way", shortVideoContext.shootWay)
        params.putString("color", colorHex)
        EventTracker6.report("choose_flash_color", params.map)
        (FlashKevaStore.kevaStore.value as Keva).storeInt("selected_color", colorAttrIndex)
        dispatch(AwS583S0100000_21(this, 324))
    }

    fun applyFlashBrightness(brightness: Int) {
        if (brightness <= 0) {
            onFlashReset()
        } else {
            onPreviewStart()
        }
        val flashValues = computeFlashValues(brightness)
        val marginValue = flashValues.first
        val edgeValue = flashValues.second
        dispatch(EdgeLightInterpolatorLambda(marginValue, edgeValue))
    }

}
