/*
 * Switches the edit page between its video and photo forms, showing a blocking overlay and
 * reporting analytics along the way. onCreate initializes the switch controller and reads the
 * saved music-cancel flag. It then waits until the preview reports ready, asks for a memory
 * suggestion and suspends any running magic task. The first subscribeEvents call creates the
 * session, hands its state flow to the caller, shows a full-screen popup driven by that flow,
 * clears preview and save-local state, and then either runs applySwitch on the next frame or
 * stores it in pendingRunnable. applySwitch logs the event, then runs runSeparateSwitch either
 * after a music switch on the IO dispatcher or through the injected switchExecutor.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class ImageVideoSeparateModeSwitchComponent(
    override val diContainer: DiContainer,
    private val switchExecutor: (() -> Unit) -> Unit
) : BaseComponent2(), DiContainerOwner, SparkEventSource {


    /**
     * Created once by subscribeEvents; once set, later subscribers only receive the same flow and
     * no second overlay or switch is started.
     */
    private var session: SeparateSwitchSession? = null
    /**
     * Seeded in onCreate from the saved model, set to true by unsubscribe, and copied into each
     * SeparateSwitchInfo when applySwitch runs.
     */
    private var userCanceledMusic = false
    /**
     * Decides in subscribeEvents between running the switch on the next frame and storing it in
     * pendingRunnable.
     */
    private var pendingSwitch = false
    private var pendingRunnable: Runnable? = null

    val editModel by inject<VideoPublishEditModel>()
    val imageEditPageData by inject<EditSwitchState>()
    private val rootScene by inject<BaseScene2>()

    val switchUIApi by inject<MagicTaskState>()
    private val editExitApi by inject<ClipState>()

    val editPreviewApi by injectLazy<EditPreviewApi2>()
    private val editPrePublishApi by injectLazy<EditPrePublishApi>()
    private val imageProgressApi by injectLazy<LivePhotoPreviewView>()
    /**
     * Evaluated once on first read: true only when the current mode's router state is an
     * EnhancedVideoRouterState2, and later mode changes are not reflected.
     */
    val isVideoMode by lazy {
        val mvpRouterState = (editModel.currentMode?.routerState as MVPRouterState)
        mvpRouterState is EnhancedVideoRouterState2
    }
    /**
     * Built on first access with the isVideoMode value at that moment; onCreate triggers this
     * through init().
     */
    val switchController by lazy {
        VideoToImageSwitchServiceImpl2(
            rootScene.mView,
            editModel, isVideoMode,
            editModel.creativeModel.photoContent
        )
    }

    /**
     * switchApi() returns this, so the component itself serves as its ApiComponent.
     */
    override fun getApiComponent(): ApiComponent {
        switchApi()
        return this
    }

    fun switchApi(): SparkEventSource = this

    fun applySwitch(switchSession: SeparateSwitchSession) {
        val stateFlow = switchSession.stateFlow
        // Time and music-cancel flag are captured when applySwitch runs, not when the session was
        // created.
        val switchInfo = SeparateSwitchInfo(System.currentTimeMillis(), userCanceledMusic)
        val isEdited = if (editExitApi.isEdited) 1 else 0
        val videoMode = isVideoMode
        // The first value of the pair is logged as the original video count and the second as the
        // original picture count.
        val pair = PublishEditUtils2.getOriginCounts(editModel)
        val params = EventParams7().apply {
            // Follows the current mode, so isVideoMode true logs "video" and false logs "photo".
            putString("to_type", if (videoMode) "video" else "photo")
            putInt(isEdited, "is_edited")
            putInt(pair.first, "original_video_cnt")
            putInt(pair.second, "original_pic_cnt")
            putString("shoot_way", editModel.mShootWay)
            putString("creation_id", editModel.creationId)
            putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
            putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
            val enterEditingStage = editModel.creativeModel.photoModeEnterEditingStage
            val fromSpecialPage = if (enterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0
            putInt(fromSpecialPage, "is_from_multi_photo_special_page")
        }
        EventLogger13.trackEventAll("switch_edit_page_type", params.params)
        SwitchEditPageReporter.hasReported = false

        // With the gate on and a valid music path, music is switched first and runSeparateSwitch
        // is awaited on the IO dispatcher, and the return skips switchExecutor; otherwise the
        // executor runs it.
        if (MusicFeatureGate.isEnabled()) {
            val musicPath = editModel.mMusicPath
            if (MusicPathUtils.isMusicPathValid(musicPath)) {
                lifecycleScope.launch {
                    TraceSection.begin("ImageVideoSeparateModeSwitchComponent@6927.realSeparateSwitch$1")
                    val service = pluggableSpi(IMediaPlayerManagerService::class.java)
                    // Without the service the music step is skipped, but the switch still runs.
                    if (service != null) {
                        service.switchMusic(
                            editModel.creativeModel.musicBuzModel,
                            "separateSwitch",
                            true,
                            true
                        )
                    }
                    // The trace section ends only after runSeparateSwitch finishes on the IO
                    // dispatcher.
                    withContext(IoDispatcher.instance) {
                        runSeparateSwitch(this@ImageVideoSeparateModeSwitchComponent, switchInfo, stateFlow)
                    }
                    TraceSection.end("ImageVideoSeparateModeSwitchComponent@6927.realSeparateSwitch$1")
                }
                return
            }
        }

        switchExecutor {
            runSeparateSwitch(this, switchInfo, stateFlow)
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Init must come before waitForFirstFrame, whose callback calls suggestCurrentMemory on
        // the same controller.
        switchController.init()
        userCanceledMusic =
            editModel.creativeModel.videoImageSeparateSwitchModel?.hasUserCanceledMusic == true
        waitForFirstFrame()
    }

    override fun subscribeEvents(function: ((FlowSource3<out SwitchModeEvent>) -> Unit)?) {
        val switchSession = this.session ?: createInitialSession()
        // The caller gets the flow on every call, but the setup below runs only for a newly
        // created session.
        function?.invoke(switchSession.stateFlow)
        if (switchSession == this.session) {
            return
        }
        this.session = switchSession
        showOverlayWindow(switchSession.stateFlow, this.rootScene.mView, this)
        editPrePublishApi?.onEditModeChanged("convert to another edit mode")
        imageProgressApi?.clearPreview()
        ServiceLocator13.get().publishService.clearSaveLocalFlow(editModel.creativeModel.editSaveLocalModel.flowId)
        if (pendingSwitch) {
            lifecycleScope.launch {
                TraceSection.begin("ImageVideoSeparateModeSwitchComponent@6927.switchMode$1")
                // applySwitch is delayed by one frame after the overlay and state clearing above.
                DelayHelper2.awaitNextFrame()
                applySwitch(switchSession)
                TraceSection.end("ImageVideoSeparateModeSwitchComponent@6927.switchMode$1")
            }
        } else {
            // Deferred until the switch can run
            pendingRunnable = Runnable { applySwitch(switchSession) }
        }
    }

    override fun unsubscribe() {
        userCanceledMusic = true
    }

    private fun createInitialSession(): SeparateSwitchSession =
        SeparateSwitchSession(newMutableState(SwitchModeEvent.START))

    private fun waitForFirstFrame() {
        runAfterFirstFrame {
            // This flag lives on the shared ImageEditSwitchConfig, so setting it to true keeps
            // suggestCurrentMemory from running again while it stays true, even from other
            // instances.
            if (ImageEditSwitchConfig.forceNotUseMemory == false) {
                ImageEditSwitchConfig.forceNotUseMemory = true
                switchController.suggestCurrentMemory()
            }
            if (switchUIApi.isMagicTaskRunning) {
                switchUIApi.suspendViaService()
            }
        }
    }

    /**
     * Suspends until the preview signals readiness: PhotoModeView through editEnabled, any other
     * preview through its liveData. If neither source exists, the coroutine stays suspended and
     * function does not run.
     */
    private fun runAfterFirstFrame(function: () -> Unit) {
        lifecycleScope.launch {
            TraceSection.begin("ImageVideoSeparateModeSwitchComponent@6927.waitFistFrame$1")
            suspendCancellableCoroutine<Unit> {
                val view = editPreviewApi
                when (view) {
                    is PhotoModeView -> {
                        // Only the first emitted value is seen, because observeLiveData detaches
                        // after one delivery.
                        observeLiveData(view.editEnabled, this@ImageVideoSeparateModeSwitchComponent) { enabled ->
                            if (enabled) {
                                it.resume(Unit)
                            }
                        }
                    }
                    else -> {
                        val liveData = editPreviewApi?.liveData
                        if (liveData != null) {
                            observeLiveData(liveData, this@ImageVideoSeparateModeSwitchComponent) { isReady ->
                                if (isReady) {
                                    it.resume(Unit)
                                }
                            }
                        }
                    }
                }
            }
            function()
            TraceSection.end("ImageVideoSeparateModeSwitchComponent@6927.waitFistFrame$1")
        }
    }

    /**
     * 顯示遮罩視窗
     */
    private fun showOverlayWindow(
        flow: FlowSource3<out SwitchModeEvent>,
        targetView: View,
        owner: LifecycleOwner
    ) {
        // A match-parent layout that consumes every touch, placed in a focusable full-size popup
        // so the page underneath receives no input.
        val rootLayout = FrameLayout(requireContext())
        rootLayout.applyLayoutParams(FrameLayout.LayoutParams(-1, -1))
        rootLayout.setOnTouchListener(ConsumeTouchListener3)

        val overlayPopupWindow = PopupWindow(rootLayout, -1, -1, true)
        overlayPopupWindow.setBackgroundDrawable(ColorDrawable())
        // The flow is collected in the owner's lifecycle scope; ViewEventListener gets both the
        // popup and the anchor view.
        owner.lifecycleScope.launch {
            flow.collectRightNow(ViewEventListener<SwitchModeEvent?>(overlayPopupWindow, targetView))
        }
    }

    /**
     * One-shot observer: it removes itself before forwarding, so each registration delivers at
     * most one value.
     */
    fun <T> observeLiveData(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        data.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                data.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }

}
