/*
 * Decides per recording tab whether HDR is used, from device support and a configured tab list,
 * and pushes that choice into the camera API, the window colour mode and the video encoder
 * settings. updateAndGetHdrVESettings sets needRestartPreview, which afterCameraModeSwitch then
 * consumes. showCoverAndWait loads a cover off the main thread, publishes it through
 * HDRCameraModeStates and suspends until the scene acknowledges it. onStop and onResume hand over
 * through pausedByStop: stopping resets the window colour mode, and resuming with HDR still active
 * requests HDR again.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.bytedance.creativex.recorder.camera.api.TikTokCameraApiComponent
import com.ss.android.vesdk.VECameraSettings
import com.ss.android.vesdk.VEVideoEncodeSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

class HdrCameraComponent(
    parent: BaseHost,
    override val diContainer: DiContainer
) : UISlotComponent(parent), CameraSpecView, DiContainerOwner {

    private val activity: FragmentActivity by DiInjector.inject(diContainer, FragmentActivity::class.java, null)
    val cameraApiComponent: TikTokCameraApiComponent by DiInjector.inject(
        diContainer,
        TikTokCameraApiComponent::class.java,
        null
    )
    /**
     * May be absent; HdrCameraStartListener then falls back to restoreFlashMode.
     */
    val frontFlashApi: FrontFlashApiComponent? by DiInjector.injectNullableApi(
        diContainer,
        FrontFlashApiComponent::class.java,
        null
    )

    /**
     * Starts at null, becomes true once a cover is shown, and is exposed as hdrState.
     */
    val hdrStatus = StateHolder<Boolean>(null)

    /**
     * Set by onStop and cleared only by onResume, and only when HDR is still active then.
     */
    private var pausedByStop = false
    private var needRestartPreview = false

    /**
     * Both checks must pass; callers turn a null tab into an empty string before this lookup.
     */
    private fun isHdrEnabledForTab(tab: String) =
        isHdrSupported() &&
                HdrCameraConfigProvider.hdrSettingB.value.includeTab.contains(tab)

    /**
     * A null LiveData value counts as inactive.
     */
    private fun isHdrActive() = cameraApiComponent.hdrActiveLiveData.value == true

    // Reopens the camera only when the requested HDR state differs from the active one.
    private fun updateSettingsAndReopenCamera(enableHDR: Boolean) {
        if (enableHDR == isHdrActive()) {
            LogHelper.log(LogLevel.INFO, "HDRCameraComponent", "hrd status has not changed")
            return
        }
        val startTimestamp = System.currentTimeMillis()
        LogHelper.log(LogLevel.INFO, "HDRCameraComponent", "updateSettingsAndReopenCamera: enableHDR: $enableHDR")
        lifecycleScope.launch {
        }
    }

    override fun viewActionsFactory(): () -> HDRCameraModeViewActions = { HDRCameraModeViewActions() }

    fun asHdrComponent(): CameraSpecView = this

    override val apiComponent: ApiComponent
        get() = asHdrComponent()

    override val hdrState: AbstractStateHolder<Boolean>
        get() = hdrStatus

    override fun initialStateFactory(): () -> HDRCameraModeStates = { HDRCameraModeStates() }

    override fun switchCameraMode(tabType: String?) {
        // Both branches pass the same flag on, first to updateSettingsAndReopenCamera and then to
        // setHdrMode.
        val isHdrEnable = isHdrEnabledForTab(tabType ?: "")
        LogHelper.log(LogLevel.INFO, "HDRCameraComponent", "switchCameraMode: isHdrEnable: $isHdrEnable")
        if (isHdrEnable) {
            updateSettingsAndReopenCamera(true)
            cameraApiComponent.setHdrMode(true)
        } else {
            updateSettingsAndReopenCamera(false)
            cameraApiComponent.setHdrMode(false)
        }
    }

    suspend fun showCoverAndWait(aspectRatio: AspectRatio): Boolean {
        LogHelper.log(LogLevel.INFO, "HDRCameraComponent", "start show cover")
        val pair = withContext(AppDispatchers.background) {
            HdrCoverLoader.load(aspectRatio, this@HdrCameraComponent)
        }
        // When the loader's first flag is set, nothing is shown and the caller gets false.
        if (pair.first) {
            return false
        }
        show()
        val coverState: MutableStateHolder<Boolean> = hdrStatus
        if (coverState is StateHolder<Boolean>) {
            coverState.setValue(true)
        }
        // With no bitmap there is nothing to wait for, so it returns true at once; the cover still
        // counts as shown.
        val cover: Bitmap = pair.second ?: return true
        // Suspends until the scene has consumed the cover bitmap.
        suspendCoroutine<Unit> { continuation ->
            postBackToSceneOnUiContext {
                // The continuation resumes only when the HdrModeEvent callback runs, so the caller
                // stays suspended until the scene invokes it.
                copy(coverShowEvent = ConsumeOnce(HdrModeEvent(cover) { continuation.resume(Unit) }))
            }
        }
        return true
    }

    override fun afterCameraModeSwitch() {
        LogHelper.log(
            LogLevel.INFO,
            "HDRCameraComponent",
            "afterCameraModeSwitch: needRestartPreview: $needRestartPreview "
        )
        // Clearing the flag limits the restart to one per settings update.
        if (!needRestartPreview) return
        needRestartPreview = false
        cameraApiComponent.cameraSession.restartPreview()
    }

    override fun isHdrSupported(): Boolean =
        ServiceLocator.getInstance().getConfigService().isHdrSupportedByDevice()

    override fun setHdrEnabled(enable: Boolean) {
        updateSettingsAndReopenCamera(enable)
        cameraApiComponent.setHdrMode(enable)
        // Unlike switchCameraMode, this also persists the choice through the config service.
        ServiceLocator.getInstance().getConfigService().setHdrEnabledSetting(enable)
    }

    fun restoreFlashMode() {
        val flashMode = cameraApiComponent.getFlashMode()
        // A flash mode of 0 is not re-applied.
        if (flashMode != 0) {
            cameraApiComponent.applyFlashMode(flashMode)
        }
    }

    /**
     * UpdateSettings 阶段：针对 HDR10Bit 做编码设置
     */
    override fun updateAndGetHdrVESettings(
        tab: String?,
        settings: VEVideoEncodeSettings
    ): Pair<(VECameraSettings.Builder) -> Unit, VEVideoEncodeSettings> {
        val enableHDR = isHdrEnabledForTab(tab ?: "")
        LogHelper.log(LogLevel.INFO, "HDRCameraComponent", "updateAndGetHdrVESettings: enableHDR $enableHDR")
        cameraApiComponent.setHdrMode(enableHDR)
        // Set for both outcomes, so the next afterCameraModeSwitch restarts the preview either
        // way.
        needRestartPreview = true
        setScreenColorMode(enableHDR)

        val builder = StudioBuilder(settings)
        // Example: a supported device on an included tab gets 10-bit encoding with ByteVC1; any
        // other case gets 10-bit off and H264.
        if (enableHDR) {
            builder.encodeSettings.enableHdr10BitEncode = true
            builder.setEncodeStandard(VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_ByteVC1)
        } else {
            builder.encodeSettings.enableHdr10BitEncode = false
            builder.setEncodeStandard(VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_H264)
        }

        // The current zoom goes into the camera settings action returned alongside the built
        // encode settings.
        val zoomValue = cameraApiComponent.cameraSession.cameraController.currentZoom
        val hdrSettingsAction = createHdrSettingsAction(zoomValue, enableHDR)
        return Pair(hdrSettingsAction, builder.build())
    }

    fun setScreenColorMode(isHdrMode: Boolean) {
        // Window.setColorMode exists only from API 26, so older devices skip the window change but
        // still get the listener below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isHdrMode) {
                activity.window?.setColorMode(ActivityInfo.COLOR_MODE_HDR)
            } else {
                activity.window?.setColorMode(ActivityInfo.COLOR_MODE_DEFAULT)
            }
        }
        val mediaController = cameraApiComponent.cameraSession.mediaController
        mediaController.setColorModeListener { session, platformSurface -> }
    }

    fun createHdrSettingsAction(zoom: Float, enableHDR: Boolean): (VECameraSettings.Builder) -> Unit =
        HdrCameraSettingsAction(zoom, enableHDR)

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Leaving the screen drops the HDR colour mode even while HDR stays enabled in the
            // camera.
            activity.window?.setColorMode(ActivityInfo.COLOR_MODE_DEFAULT)
        }
        pausedByStop = true
    }

    override fun onResume() {
        super.onResume()
        // Only a stop that happened while HDR was active leads here; HDR mode is cleared before
        // HDR is requested again.
        if (isHdrActive() && pausedByStop) {
            cameraApiComponent.setHdrMode(false)
            pausedByStop = false
            updateSettingsAndReopenCamera(true)
        }
    }

    companion object
}
