package app.ui

import androidx.fragment.app.FragmentActivity
import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class FlashComponent(di: DiContainer) : ToolbarPresenter2(di) {
    private val activity: FragmentActivity by di.inject(FragmentActivity::class.java, null)
    private val lowLightHintApiComponent: LowLightHintApiComponent? by di.injectOptional(
        LowLightHintApiComponent::class.java,
        null
    )
    private val cameraApiComponent: CameraApiComponent by di.inject(CameraApiComponent::class.java, null)
    private val flashApi: Lazy<FlashApi?> = LazyFactory2.createLazy(AwS555S0100000_28(di, 1_249))
    private var lowLightHintShown = false
    private var flashTurnedOn = false
    private val itemKey = EntranceType5.FLASH
    private val transition = ToolbarSection.FIXED
    override val createInitialState: () -> ToolbarItemConfig = AwS555S0100000_28(this, 1_248)

    fun getCameraApi(): FragmentActivity {
        return activity
    }

    fun getFlashController(): CameraApiComponent {
        return cameraApiComponent
    }

    override fun getTransition(): ToolbarSection {
        return transition
    }

    override fun getStateKey(): EntranceType5 {
        return itemKey
    }

    override fun onEnter(
        toolbarView: ToolbarViews,
        param: Any?
    ) {
        detachItem(toolbarView)
    }

    override fun detachItem(toolbarView: ToolbarViews) {
        val outcome = getFlashController().isFlashSupported()
                && CameraCapabilityChecker.isLowLightSupported(getCameraApi())
        if (outcome) {
            with(ToastHelper7) {
                val hostActivity = getCameraApi()
                val payload = CreativeToastBuilder()
                payload.messageRes(R.string.g9g)
                payload.isTuxToastLegacy(true)
                hostActivity.show(1_070, payload)
            }
        }
    }

    fun getFlashLabel(flashId: Int): String? {
        when (flashId) {
            R.raw.icon_color_flash -> {
                return getCameraApi().getString(R.string.bxm)
            }

            R.raw.icon_color_flash_slash -> {
                return getCameraApi().getString(R.string.bxl)
            }

            R.raw.icon_camera_flash_fill -> {
                return getCameraApi().getString(R.string.bxm)
            }

            R.raw.icon_camera_flash_slash_fill -> {
                return getCameraApi().getString(R.string.bxl)
            }

            else -> return null
        }
    }

    override fun onBind(toolbarView: ToolbarViews, state: ToolbarItemConfig) {
        super.onBind(toolbarView, state)
        var flashMode = getFlashController().getNextFlashMode()
        val isFlashOn = getFlashController().isFlashOn()
        val lowLightOwner = lowLightHintApiComponent
        if (lowLightOwner != null) {
            if (lowLightHintShown.not()
                && lowLightOwner.isLowLightDetected()
                && flashMode == 2
                && isFlashOn
            ) {
                ToolsLog.logInfo("record_low_light_hint", "user turn on flash after toast.")
                lowLightHintShown = true
                if (lowLightOwner.isOneShot()) {
                    ToolsLog.logInfo("record_low_light_hint", "Mark complete for oneShot case.")
                    lowLightOwner.markComplete()
                }
            }
        }
        val d = IntHolder()
        d.element = state.labelRes
        BeautyEventLogger.logEvent("click_flash")
        if (isFlashOn) {
            flashApi.value?.let {
                flashMode = it.getNextFlashMode()
                it.applyFlashMode(flashMode)
                val isOpen = if (flashMode == 0) 0 else 1
                d.element = IdProvider.toFlashId(isOpen)
            }
            if (SettingsManager2.getPrimaryProvider()
                    .getBooleanSetting(
                        31744,
                        "camera_use_ae_mode_external",
                        true, false
                    )
            ) {
                val mode = if (flashMode == 0) 0 else 5
                getFlashController().applyFlashMode(mode)
            }
        } else {
            getFlashController().applyFlashMode(flashMode)
            flashApi.value?.let {
                it.setFlashMode(flashMode)
            }
            d.element = IdProvider.toFlashId(flashMode)
        }
        updateState(AwS387S0200000_28(d, this, 69))
        FlashRecordTracker.trackFlashClick(
            shortVideoContext3,
            !flashTurnedOn && lowLightHintShown, flashMode, isFlashOn
        )
        if (lowLightHintShown) {
            flashTurnedOn = true
        }
        ViewDrawHelper2.runOnFirstDraw(toolbarView.toolbarRoot, AFwS208S0000000_28.`get$arr$`(285.toShort()))
    }
}
