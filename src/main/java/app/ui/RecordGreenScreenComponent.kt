/*
 * Drives a camera green-screen sticker through a state held in a live state, from initial to
 * panel, downloaded, success or failed. It fetches the effect from the local or remote repository,
 * downloads its resources, and applies or cancels it through the sticker panel. onCreate wires
 * observers on camera open state, panel events, UI selection and clicks, the applied sticker and
 * its own state, and each of them calls applyCameraGreenScreen or handleStateUpdate. A key-value
 * repo holds whether the first-use guidance flag still goes with the next apply. A message
 * listener is added to the camera effect controller in onCreate and removed in onDestroy.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import camera.ScopeHolder
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.als.MutableLiveState
import com.bytedance.keva.Keva
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.effect.panel.EffectPanelView

class RecordGreenScreenComponent(override val diContainer: DiContainer) : BaseComponent3<RecordGreenScreenComponent>(),
    GreenScreenPanelView, ApiComponentOwner<GreenScreenPanelView> {

    companion object {
        /**
         * The getters below read these by index 0, 1 and 2, so the order must stay in step with
         * them.
         */
        @JvmField
        val delegatedProperties = arrayOf(
            Reflection.property1(PropertyReference1Impl(RecordGreenScreenComponent::class.java, "recordGreenScreenUIApi", "getRecordGreenScreenUIApi()Lcom/ss/android/ugc/gamora/recorder/greenscreen/RecordGreenScreenUIApi;", 0)),
            Reflection.property1(PropertyReference1Impl(RecordGreenScreenComponent::class.java, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0)),
            Reflection.property1(PropertyReference1Impl(RecordGreenScreenComponent::class.java, "stickerApi", "getStickerApi()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0))
        )
        const val STABILITY_FLAGS = 8
    }

    /**
     * Only the UI API is required, so its getter is used without null checks, while the camera and
     * sticker getters are optional and every use is null-safe.
     */
    private val recordGreenScreenUIApiDelegate = ApiComponentProperty.required(diContainer, GreenScreenPresenterHost::class.java, null)
    private val cameraApiComponentDelegate = ApiComponentProperty.optional(diContainer, ScopeHolder::class.java, null)
    private val stickerApiDelegate = ApiComponentProperty.optional(diContainer, EffectPanelView::class.java, null)
    /**
     * Starts in the initial state; the first handleStateUpdate moves it to the panel state.
     */
    private val stateHolder = MutableLiveState<GreenScreenResult>(GreenScreenInitialState)
    private val messageListener: MessageCenter.Listener = GreenScreenMessageListener(this)
    /**
     * Set from each camera open or close value, so a closed camera makes applyCameraGreenScreen
     * cancel the sticker.
     */
    private var isCameraReady = false
    /**
     * Set true by the first panel event and never reset.
     */
    private var isStickerReady = false
    private val guidanceRepo = Keva.getRepo("keva_green_screen_guidance")

    private val cameraApiComponent: ScopeHolder?
        get() = cameraApiComponentDelegate.getValue(this, delegatedProperties[1]) as ScopeHolder?

    val stickerApi: EffectPanelView?
        get() = stickerApiDelegate.getValue(this, delegatedProperties[2]) as EffectPanelView?

    val recordGreenScreenUIApi: GreenScreenPresenterHost
        get() = recordGreenScreenUIApiDelegate.getValue(this, delegatedProperties[0]) as GreenScreenPresenterHost

    override val stateFlow: StateHolder<GreenScreenResult>
        get() = stateHolder

    override fun getApiComponent(): GreenScreenPanelView {
        return asApiComponent()
    }

    fun asApiComponent(): GreenScreenPanelView = this

    /**
     * True only if the state holds a downloaded effect and the sticker data manager also reports
     * it downloaded; a missing sticker API or data manager gives false.
     */
    override fun isReady(): Boolean {
        val state = stateHolder.currentValue()
        val onNotDownloaded: () -> Unit = {}
        val effect = when (state) {
            is EffectDownloadedState -> state.effect
            else -> { onNotDownloaded(); null }
        } ?: return false
        return stickerApi?.stickerDataManager()?.let { manager -> EffectUtils6.isEffectDownloaded(manager, effect, true) } ?: false
    }

    fun releaseUi() {
        recordGreenScreenUIApi.release()
    }

    override fun onCreate() {
        super.onCreate()
        val cameraApiComponent = cameraApiComponent
        cameraApiComponent?.cameraOpenState()?.observe(this) {
            isCameraReady = it
            applyCameraGreenScreen()
        }
        stickerApi?.panelEvent()?.observe(this) {
            isStickerReady = true
            applyCameraGreenScreen()
        }
        recordGreenScreenUIApi.greenScreenSelected().observe(this) { applyCameraGreenScreen() }
        recordGreenScreenUIApi.greenScreenClicked().observe(this) { handleStateUpdate() }
        // Registered on the same effect controller path that onDestroy uses to remove it.
        this.cameraApiComponent?.cameraController()?.getEffectController()?.addMessageListener(messageListener)
        stickerApi?.stickerDataManager()?.stickerState()?.appliedEffect()?.observe(this) { handleStateUpdate() }
        // Reads the guidance flag off the main thread so the repo is loaded before first use
        lifecycleScope.launch(IoDispatcher.dispatcher()) { isGuidanceEnabled() }
        // Reapplies once a download lands, in case the other apply conditions were already met
        // before the effect was ready.
        stateHolder.observe(this) { state ->
            if (state is EffectDownloadedState) {
                applyCameraGreenScreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraApiComponent?.cameraController()?.getEffectController()?.removeMessageListener(messageListener)
    }

    /**
     * Returns the state unchanged if its effect is already downloaded; otherwise passes the effect
     * to the function and returns null.
     */
    private fun retainOrDispatch(z: EffectDownloadedState, function: (Effect) -> Unit): EffectDownloadedState? {
        val com2 = stickerApi
        if (com2 != null) {
            val dataManager = com2.stickerDataManager()
            if (dataManager != null) {
                if (EffectUtils6.isEffectDownloaded(dataManager, z.effect, true)) {
                    return z
                }
            }
        }
        function.invoke(z.effect)
        return null
    }

    /**
     * Without a sticker API the current state is wrapped as failed, keeping it as the previous
     * state so handleStateUpdate can restore it.
     */
    private fun fetchLocalEffect(str: String) {
        val component = stickerApi
        if (component == null) {
            val value = stateHolder.currentValue() as GreenScreenResult
            stateHolder.setValue(FailedEffectState2(value, null))
            return
        }
        GreenScreenTags.log("Fetching green screen effect from local")
        component.stickerDataManager().effectPlatform().effectRepository().fetchLocal(str, GreenScreenLocalListener(this, str))
    }

    fun fetchGreenScreenEffect(str: String) {
        GreenScreenTags.log("Fetching green screen effect")
        fetchLocalEffect(str)
    }

    /**
     * Early failures change the state and report only while the panel state is current; each
     * failure reports its own code and message with a near-zero elapsed time.
     */
    fun fetchRemoteEffect(str: String) {
        // Passed to the remote listener so that the full fetch time can be measured there.
        val startTime = System.currentTimeMillis()
        val api = stickerApi
        if (api == null) {
            if (stateHolder.currentValue() is GreenScreenPanelState) {
                val value = stateHolder.currentValue() as GreenScreenResult
                stateHolder.setValue(FailedEffectState2(value, null))
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                GreenScreenReporter.report(elapsed, 0, null, "model", 50001, "sticker Api not init")
            }
            return
        }
        val applicationContext = ActivityResolver3.getContext(this)
        if (!NetworkChecker8.isNetworkAvailable(applicationContext)) {
            if (stateHolder.currentValue() is GreenScreenPanelState) {
                val resultState = stateHolder.currentValue() as GreenScreenResult
                stateHolder.setValue(FailedEffectState2(resultState, null))
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                GreenScreenReporter.report(elapsed, 0, null, "model", 50002, "client has no net")
            }
            return
        }
        GreenScreenTags.log("Fetching green screen effect from remote")
        api.stickerDataManager().effectPlatform().effectRepository().fetchRemote(str, GreenScreenChannelListener(this, startTime))
    }

    /**
     * Undoes a failure by putting back the state that was current before it.
     */
    private fun applyResultState(x: FailedEffectState2) {
        val result = x.previousState
        stateHolder.setValue(result)
    }

    /**
     * Initial becomes panel; failed returns to its previous state; panel, success and downloaded
     * stay as they are. For example, the first click moves initial to panel, and a second click
     * changes nothing.
     */
    fun handleStateUpdate() {
        val value = stateHolder.currentValue()
        if (value is GreenScreenInitialState) {
            stateHolder.setValue(GreenScreenPanelState())
            return
        }
        val value2 = stateHolder.currentValue()
        if (value2 !is GreenScreenPanelState && value2 !is EffectSuccessState && value2 !is EffectDownloadedState) {
            val value3 = stateHolder.currentValue()
            if (value3 is FailedEffectState2) {
                applyResultState(value3)
            }
        }
    }

    /**
     * The start time goes into the resource listener for timing; without a sticker API the current
     * state is wrapped as failed instead.
     */
    fun downloadEffectResource(effect: Effect) {
        var startTime = System.currentTimeMillis()
        val callback = GreenScreenResourceListener(this, effect, startTime)
        val serviceHolder = stickerApi
        if (serviceHolder != null) {
            GreenScreenTags.log("ready download green screen effect resource")
            serviceHolder.stickerDataManager().downloadEffect(EffectAction(effect, true), callback)
        } else {
            val state = stateHolder.currentValue() as GreenScreenResult
            stateHolder.setValue(FailedEffectState2(state, null))
        }
    }

    /**
     * Only the success and downloaded states carry an effect, so every other state gives null.
     */
    override fun getCurrentEffect(): Effect? {
        val state = stateHolder.currentValue()
        if (state is EffectSuccessState) {
            return state.effect
        }
        if (state is EffectDownloadedState) {
            return state.effect
        }
        return null
    }

    fun applyCameraGreenScreen() {
        // All four must hold: UI enabled, UI selected, camera open and panel event seen. The casts
        // need both UI values to be non-null Booleans.
        val shouldApply = (recordGreenScreenUIApi.greenScreenEnabled().currentValue() as Boolean) &&
            (recordGreenScreenUIApi.greenScreenSelected().currentValue() as Boolean) &&
            isCameraReady && isStickerReady

        // Cancels only when both the current and the applied sticker have this effect's resource
        // id, so a sticker the user picked elsewhere is left alone.
        if (!shouldApply) {
            val effect = getCurrentEffect()
            if (effect != null) {
                val resourceId = stickerApi?.stickerDataManager()?.stickerState()?.currentEffect()?.getResourceId()
                if (resourceId == effect.getResourceId()) {
                    if (stickerApi?.stickerDataManager()?.stickerState()?.appliedEffect()?.value?.getResourceId() == effect.getResourceId()) {
                        Logger6.debug(LogTags.DEFAULT, "RecordGreenScreenComponent", "Canceling camera green screen")
                        stickerApi?.stickerApplyHandler()?.applySticker(
                            EffectCancelAction(
                                -1, null, EffectApplyMode.UI_CLICK,
                                effect, true
                            )
                        )
                    }
                }
            }
        } else {
            // Without a downloaded effect there is nothing to apply, so the state is advanced
            // instead, for example initial to panel.
            val state = stateHolder.currentValue() as GreenScreenResult
            val callback = { handleStateUpdate() }
            val state2 = state as? EffectDownloadedState
            if (state2 == null) {
                callback.invoke()
                return
            }
            val effect = state2.effect
            if (effect != null) {
                Logger6.debug(LogTags.DEFAULT, "RecordGreenScreenComponent", "Applying camera green screen")
                var shouldShowGuidance = false
                // The repo defaults to true and is set false at once, so only the first apply
                // after install carries the guidance flag.
                if (isGuidanceEnabled()) {
                    shouldShowGuidance = true
                    Logger6.debug(LogTags.DEFAULT, "RecordGreenScreenComponent", "Adding guidance param to extraData")
                    storeGuidanceShown(false)
                }
                val extra = if (shouldShowGuidance) {
                    Bundle().apply { putBoolean("camera_green_screen_show_guidance", true) }
                } else {
                    null
                }
                stickerApi?.stickerApplyHandler()?.applySticker(
                    effect.toStickerApplyParams(
                        extraData = extra,
                        enterFrom = "camera_tool_bar"
                    )
                )
            }
        }
    }

    /**
     * Wraps the switch in an envelope naming the media-switch interface and sends it through the
     * camera effect controller; nothing is sent without a camera component.
     */
    fun sendCameraSwitchMessage(z: Boolean) {
        val json = JSONObject()
        // The effect expects 1 to turn the camera off, so the flag is inverted
        json.put("turn_off_camera", if (z) 0 else 1)
        val json2 = JSONObject()
        json2.put("interface", "GREEN_SCREEN_MEDIA_SWITCH")
        json2.put("body", json)
        cameraApiComponent?.cameraController()?.getEffectController()?.sendMessage(41, 41L, 1L, json2.toJsonString())
    }

    /**
     * An absent key reads as true, so guidance is on until storeGuidanceShown(false) runs.
     */
    private fun isGuidanceEnabled(): Boolean {
        return guidanceRepo.getBoolean("keva_green_screen_guidance_key", true)
    }

    private fun storeGuidanceShown(z: Boolean) {
        guidanceRepo.storeBoolean("keva_green_screen_guidance_key", z)
    }
}
