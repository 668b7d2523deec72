/*
 * Shows a low-light toast on the camera screen. onCreate copies thresholds from LowLightHintConfig
 * and builds a ToastPolicy that limits how often the hint may appear. If that policy still allows
 * a display, onCreate starts a background loop that samples the ambient light sensor and the
 * camera's ISO and exposure every two seconds. When either source reports low light while the
 * front camera is active, the loop asks the policy once more, posts the toast and ends. Starting a
 * recording sets isStopped, which makes the loop skip its remaining rounds.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import camera.ScopeHolder
import com.ss.android.ugc.aweme.tools.ToolsBaseLightSensorUtils

class LowLightHintComponent(private val diContainer: DiContainer) : BaseComponent2(), ComponentApi, DiContainerOwner {
    val activityApi: HostActivity = diContainer.resolve(HostActivity::class.java, null)
    private val fragmentActivity: HostActivity by DiDelegates.inject(diContainer, HostActivity::class.java, null)
    val recordControlApi: RecordControlApi by DiDelegates.inject(diContainer, RecordControlApi::class.java, null)
    private val recordAdapterApi: RecordAdapterApi by DiDelegates.inject(diContainer, RecordAdapterApi::class.java, null)
    val cameraApiComponent: ScopeHolder by DiDelegates.inject(diContainer, ScopeHolder::class.java, null)

    // if true, the hint is limited to a fixed number of displays, else to a number of consecutive days
    var isOneShot = false

    // use the ambient light sensor reading to determine low light condition
    var useAmbientLightSensor = false
    // use camera exposure time & iso metrics to determine low light condition
    var useCameraExposure = false
    // ambient light level below which the light is considered low
    var alsThreshold = 0
    // exposure time (ms) above which the light is considered low
    var expoTimeThreshold = 0
    // iso above which the light is considered low
    var isoThreshold = 0
    // low light hint text type
    var hintTextType = 0
    var isToastPositionCenter = true
    /**
     * These hold the readings from the round that triggered the hint; missing camera metrics are
     * stored as 0.
     */
    var lastLightLevel: Float = 0F
    var lastIso: Int = 0
    var lastExposureMs: Float = 0F
    // decides whether the hint may be displayed
    var toastPolicy: ToastPolicy? = null
    // while set, polling rounds are skipped
    @Volatile
    var isStopped: Boolean = false
    /**
     * The background poll loop writes this and isHintDisplayed reads it, hence volatile.
     */
    @Volatile
    var hintDisplayed: Boolean = false

    /**
     * Handle of the running poll loop; onCreate cancels any previous one before starting a new
     * one.
     */
    var pollJob: Job2? = null

    override fun getDiContainer() = diContainer

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun markOneShotShown() {
        // Only OneShotToast has a completion flag, so in daily-limited mode nothing is recorded.
        if (isOneShot) {
            val it = toastPolicy
            if (it is OneShotToast) {
                it.store.putString(it.completedKey, "true")
            }
        }
    }

    override fun isHintDisplayed(): Boolean {
        return hintDisplayed
    }

    override fun getApiComponent(): ApiComponent {
        return asApiComponent()
    }

    override fun isOneShotMode(): Boolean {
        return isOneShot
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate() {
        super.onCreate()

        logHint("LowLightHintComponent onCreate")

        // Registers this component with the adapter; onDestroy undoes this by passing null.
        recordAdapterApi.setSpeedState(this)
        if (diContainer.contains(RecordControlApi::class.java)) {
            // Once recording starts, polling stays off for the rest of this component's life,
            // because nothing in this class resets isStopped.
            whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) {
                it.observeRecording(this) {
                    isStopped = true
                }
            }
        }

        // Read feature configuration
        isOneShot = LowLightHintConfig.config().isOneShot
        useAmbientLightSensor = LowLightHintConfig.config().useAmbientLightSensor
        alsThreshold = LowLightHintConfig.config().alsThreshold
        useCameraExposure = LowLightHintConfig.config().useCameraExposure
        expoTimeThreshold = LowLightHintConfig.config().expoTimeThreshold
        isoThreshold = LowLightHintConfig.config().isoThreshold
        hintTextType = LowLightHintConfig.config().hintTextType
        isToastPositionCenter = LowLightHintConfig.config().isToastPositionCenter

        // Initialize toast behavior settings
        toastPolicy = if (LowLightHintConfig.config().isOneShot) {
            OneShotToast(
                ServiceLocator.instance().keyValueStore(),
                LowLightHintConfig.config().version,
                LowLightHintConfig.config().oneShotMaxTimes
            )
        } else {
            DailyLimitedToast(
                ServiceLocator.instance().keyValueStore(),
                LowLightHintConfig.config().version,
                LowLightHintConfig.config().recurrentConsecutiveDaysLimit,
                LowLightHintConfig.config().recurrentMaxTimes
            )
        }
        if (toastPolicy?.canShow() == false) {
            // the hint can't be shown, skip sensor polling
            return
        }

        // Sensor poll
        pollJob?.cancel(null)
        // 30 rounds of 2000 ms limit sampling to about one minute after creation.
        val pollTimes = 30
        val pollIntervalMs = 2000L
        pollJob = lifecycleScope.launchTask(AppDispatchers.background) {
            for (attempt in 1..pollTimes) {
                // The check comes before the delay, so once recording starts the remaining rounds
                // finish at once without sampling.
                if (isStopped) {
                    continue
                }
                DelayHelper.delayMillis(pollIntervalMs)
                val alsReading = ToolsBaseLightSensorUtils.getCurrentLightLevel()
                // Readings of 0.01 or less never count as low light. For example, with
                // alsThreshold 10, a reading of 5 counts as low, while 12 and 0 do not.
                val lowAmbientLight = useAmbientLightSensor &&
                    alsReading > 0.01f && alsReading < alsThreshold
                val realtimeMetrics: RealtimeMetrics? = cameraApiComponent
                    .cameraController().cameraState().captureInfo?.realtimeMetrics
                // ISO and exposure must both be present and both exceed their thresholds. For
                // example, with isoThreshold 800 and expoTimeThreshold 40, ISO 1000 with 50 ms
                // qualifies, but ISO 1000 with 30 ms does not.
                val isoReading = realtimeMetrics?.get(CameraParamKey.INSTANT_ISO) as Int?
                val imageEffectReading = realtimeMetrics?.get(CameraParamKey.INSTANT_EXPOSURE_TIME_MS) as Float?
                val cameraExposureSettings = useCameraExposure &&
                    isoReading != null && isoReading > isoThreshold &&
                    imageEffectReading != null && imageEffectReading > expoTimeThreshold
                // Either source alone is enough when its flag is enabled; with both flags false
                // the hint never triggers.
                val shouldDisplayHint = lowAmbientLight || cameraExposureSettings
                val isFront = cameraApiComponent.isFrontCamera()
                val alsThres = alsThreshold
                val isoThres = isoThreshold
                val expoTimeThres = expoTimeThreshold
                val cameraFacing = if (isFront) "front" else "back"
                val status = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("alsReading: ").append(alsReading).append(", ")
                        .append("alsThres: ").append(alsThres).append(", ")
                        .append("isoReading: ").append(isoReading).append(", ")
                        .append("isoThres: ").append(isoThres).append(", ")
                        .append("expoTimeReading: ").append(imageEffectReading).append(", ")
                        .append("expoTimeThres: ").append(expoTimeThres).append(", ")
                        .append("cameraFacing: ").append(cameraFacing)
                )
                logHint(status)
                // Low light seen with the back camera is logged but ignored, and polling
                // continues.
                if (shouldDisplayHint && isFront) {
                    lastLightLevel = alsReading
                    lastIso = isoReading ?: 0
                    lastExposureMs = imageEffectReading ?: 0F
                    val it = toastPolicy
                    // The loop ends after the first front-camera low-light round even if tryShow
                    // refuses, so the policy is asked at most once per loop.
                    if (it != null && it.tryShow()) {
                        logHint("Display low light hint")
                        showHintDelayed()
                        // Set right after posting, before the toast actually appears.
                        hintDisplayed = true
                    }
                    return@launchTask
                }
            }
        }
    }

    override fun onDestroy() {
        logHint("LowLightHintComponent onDestroy")
        // Undoes the registration from onCreate before the base teardown.
        recordAdapterApi.setSpeedState(null)
        super.onDestroy()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////

    fun asApiComponent(): ComponentApi {
        return this
    }

    fun logHint(msg: String) {
        ToolsLog.info(LogTag.DEFAULT, "record_low_light_hint", msg)
    }

    fun showHintDelayed() {
        // Takes the type from the config, not from the hintTextType field copied in onCreate.
        val hintTextType = LowLightHintConfig.config().hintTextType
        // The toast work is posted rather than run inline, and the activity check happens when it
        // runs, so a screen that went inactive in the meantime shows nothing.
        ThreadDispatchHelper.postDelayed(0L) {
            if (diContainer.getActive(fragmentActivity)) {
                // Types 1 to 4 each pick a string resource; any other value, including 0, shows
                // nothing.
                when (hintTextType) {
                    1 -> {
                        fragmentActivity.toastHelper().showToast(
                            fragmentActivity.context().getString(R.string.low_light_hint_type_1)
                        )
                    }
                    2 -> {
                        fragmentActivity.toastHelper().showToast(
                            fragmentActivity.context().getString(R.string.low_light_hint_type_2)
                        )
                    }
                    3 -> {
                        fragmentActivity.toastHelper().showToast(
                            fragmentActivity.context().getString(R.string.low_light_hint_type_3)
                        )
                    }
                    4 -> {
                        fragmentActivity.toastHelper().showToast(
                            fragmentActivity.context().getString(R.string.low_light_hint_type_4)
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object
}
