/*
 * Switches an AI-effect compose scene on and off on the camera's navigation stack, in reaction to
 * sticker-panel, record-mode, record-state and gesture events. onCreate registers the component
 * with ShootContext4CreateService and subscribes to those event sources; onDestroy unregisters it.
 * setAigcEnabled is the central switch. Around adding or closing the scene it emits marker objects
 * on eventChannel, and getEventFlow exposes that channel to listeners. The camera API, sticker API
 * and record-panel API are used together so that the camera view is hidden while the scene is
 * shown and shown again when it is removed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import app.effect.panel.EffectPanelView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioComponent(
    override val diContainer: DiContainer,
    private val sceneHolder: SceneHolder
) : BaseComponent(), GreenScreenEventSource, ApiComponentOwner {
    val stickerApiComponent: EffectPanelView by requireParentApi(diContainer, EffectPanelView::class.java, null)
    val cameraApiComponent: LiveCameraApi by requireParentApi(diContainer, LiveCameraApi::class.java, null)
    val recordControlApi: RecordPanelApi by requireParentApi(diContainer, RecordPanelApi::class.java, null)
    /**
     * Resolved on first use; the cast to a non-null type throws if the container holds no
     * ShortVideoContext.
     */
    val shortVideoContext: ShortVideoContext by lazy {
        diContainer.getOrNull(null, ShortVideoContext::class.java) as ShortVideoContext
    }
    var aigcSessionHandler: PreviewHost? = null
    val lightingRecordControlApi: ArtistAccess? by parentApi(diContainer, ArtistAccess::class.java, null)
    private val gestureApiComponent: GestureApi? by parentApi(diContainer, GestureApi::class.java, null)
    val lazyControlProgressConfig: LazyLoadModeConfig? by parentApi(
        diContainer,
        LazyLoadModeConfig::class.java,
        "lazyControlProgressConfig"
    )
    override val apiComponent: GreenScreenEventSource = this
    private val viewModel by lazy { AigcEventDispatcher() }
    /**
     * Checked and cleared only on a RESTORE refresh; when it is set, the panel state is rebuilt
     * from history once.
     */
    var aigcLoadSkipped = false
    private val eventListener = AigcPreviewListener(this)
    val eventChannel: EventSubject<Any> by lazy { EventSubject<Any>() }
    /**
     * Wrapped lazily so that every getEventFlow call returns the same ListFlow over eventChannel.
     */
    private val eventFlowLazy = lazy { ListFlow(eventChannel) }

    override fun onCreate() {
        super.onCreate()
        (diContainer.getOrNull(null, ShootContext4CreateService::class.java) as ShootContext4CreateService?)
            ?.setSelectedItem(this)
        aigcSessionHandler = DefaultPreviewHost.create(sceneHolder)
        stickerApiComponent.onFirstContainer().LJII(this, Lifecycle.State.CREATED) {
            // For a body-dance sticker, recording switches to locked mode and starts with that
            // sticker's resource path.
            if (isBodyDanceSticker(it)) {
                recordControlApi.applyState(
                    RecordControlProgressAction.SetEnableModeLockAndStartRecord(it.getResourcePath())
                )
            }
        }
        recordControlApi.modeEvent().LJII(this, Lifecycle.State.CREATED) {
            // Any mode other than CREATION turns the AI scene off.
            if (it != RecordMode.CREATION) {
                setAigcEnabled(false)
            }
        }
        recordControlApi.recordStateEvent().LJII(this, Lifecycle.State.CREATED) {
            // Only the prepare and start states keep the AI scene; every other record state turns
            // it off.
            if (it != RecordPanelEvent.RECORD_STATE_RECORDING_PREPARE && it != RecordPanelEvent.RECORD_STATE_RECORDING_START) {
                setAigcEnabled(false)
            }
        }
        stickerApiComponent.refreshEvent().LJII(this, Lifecycle.State.CREATED) {
            // A RESTORE refresh always disables AI, after first replaying the panel history if a
            // load had been skipped.
            if (it == EffectPanelRefreshEvent.RESTORE) {
                if (aigcLoadSkipped) {
                    aigcLoadSkipped = false
                    lightingRecordControlApi?.applyState { ControlProgressInitActions.UpdatePanelStateWithHistory }
                }
                setAigcEnabled(false)
            }
            if (it == EffectPanelRefreshEvent.DISMISS) {
                // In the photo-to-video entry path a DISMISS keeps the current AI state.
                if (recordControlApi.getShootStrategy().isEnterFromPhotoToVideo()) return@LJII
                setAigcEnabled(false)
            }
        }
        stickerApiComponent.dismissEvent().LJII(this, Lifecycle.State.RESUMED) {
            // Runs on each dismiss once the component is at least RESUMED; skipAigcLoad checks the
            // recording state itself.
            lifecycleScope.launch { skipAigcLoad() }
        }
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            gestureApiComponent?.applyGesture(object : GestureListener {
                override fun onCompat(gestureReporter: GestureReporter?, motionIntent: MotionIntent) {
                    // Both conditions are required: the camera must be visible and the current
                    // effect an AI effect before the context is marked AIGC and the event is
                    // reported.
                    if (viewModel.state.cameraVisibilityState == VisibilityState.VISIBLE && stickerApiComponent.onFirstContainer().getValue()?.currentEffect?.isAiEffect == true) {
                        shortVideoContext.isAigc = true
                        viewModel.reportEvent(SharedInstanceD)
                    }
                }
            }, 25, 50)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (diContainer.getOrNull(null, ShootContext4CreateService::class.java) as ShootContext4CreateService?)
            ?.setSelectedItem(null)
    }

    override fun onStart() {
        super.onStart()
        // The preview listener is attached only while the photo-generation experiment is on.
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            aigcSessionHandler?.onPreviewOpened(eventListener)
        }
    }

    /**
     * With no prompt data, a selected sticker gets its 1-based position (position 2 gives "3") and
     * an unselected one gets "". A hidden prompt gives "", and any other prompt gives its count.
     */
    fun getStickerLabel(oy: StickerController2): String {
        val config = oy.taskQueue
        val result: SearchPrompt? = config?.promptData?.value
        if (result == null) {
            if (StickerSelectionUtils.isSelectedEffect(oy, stickerApiComponent?.let { it.animator.getCurrentEffect() })) {
                return (oy.position + 1).toString()
            }
            oy.position
            return ""
        }
        if (result.hidden) return ""
        return result.count.toString()
    }

    /**
     * Runs only when a navigation scene exists and already holds a compose scene. It brings that
     * scene to the top on the main thread and, unless the redesign experiment is on, also closes
     * the scene and its dialog.
     */
    private fun startAigcTasks() {
        val scene = findNavigationScene(sceneHolder) ?: return
        val hasComposeScene = hasScene(scene, SceneComposeFragment::class.java)
        if (!hasComposeScene) return
        lifecycleScope.launch(Dispatchers.Main) { scene.navigateToTopChild<SceneComposeFragment>() }
        if (!AIGCEffectPathRedesignExperiment.isEnabled()) lifecycleScope.launch {
            SceneNavigationHelper.closeSceneAndDialog(this@AudioComponent)
        }
    }

    private fun addAigcScene(scene: NavigationScene) {
        // While a countdown scene is present, nothing is added and the camera stays visible.
        if (hasScene(scene, CountdownScene::class.java)) return
        cameraApiComponent.setVisibility(VisibilityEvent(false, false, false))
        val composeFragment = SceneComposeFragment { shortVideoContext }
        val co = SceneOptionsBuilder()
        // keepAlive keeps the compose fragment from being torn down while it is not on top.
        co.keepAlive = true
        scene.LLLLLLZ(composeFragment, co.build())
        scene.LLLIIIL(this, AigcSceneBackPressedListener(this, scene))
    }

    fun getStickerDisplayText(token: StickerController2): String {
        return StickerDisplayUtils.formatDisplayText(token, StickerDisplayUtils.getDisplayKey(token))
    }

    /**
     * Without a navigation scene nothing is emitted. Enabling emits SharedInstanceD, adds the
     * scene, then emits SharedInstanceB. Disabling emits SharedInstanceC, runs startAigcTasks,
     * then emits SharedInstanceA, so listeners see each change bracketed by a before and an after
     * event.
     */
    fun setAigcEnabled(enabled: Boolean) {
        val autoCloseable = findNavigationScene(sceneHolder) ?: return
        if (enabled) {
            eventChannel.emit(SharedInstanceD)
            addAigcScene(autoCloseable)
            eventChannel.emit(SharedInstanceB)
        } else {
            eventChannel.emit(SharedInstanceC)
            startAigcTasks()
            eventChannel.emit(SharedInstanceA)
        }
    }

    fun removeAigcScenes() {
        // Does nothing unless the photo-generation optimization is on.
        if (!AIGCPhotoGenerationOptimization.isEnabled()) return
        val autoCloseable = findNavigationScene(sceneHolder) ?: return
        if (!hasScene(autoCloseable, SceneComposeFragment::class.java)) return
        val list = autoCloseable.getSceneList()
        // filterIsInstance builds a new list, so removing scenes does not change the list being
        // iterated.
        val fragments: List<SceneComposeFragment> = list.filterIsInstance<SceneComposeFragment>()
        fragments.forEach { fragment: SceneComposeFragment ->
            autoCloseable.remove(fragment)
        }
        cameraApiComponent.setVisibility(VisibilityEvent(true, false, false))
    }

    /**
     * Shows the camera and restores the sticker state before disabling AI, then reports a preview
     * state reset.
     */
    fun reset() {
        cameraApiComponent.setVisibility(VisibilityEvent(true, false, false))
        stickerApiComponent.restoreState()
        setAigcEnabled(false)
        viewModel.reportEvent(PreviewStateWithTarget(null, true, 3))
    }

    fun launchAigcRefresh() {
        // The refresh runs on the Default dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.Default) { AigcRefreshHelper.refresh(this@AudioComponent) }
    }

    companion object Companion

    override fun getEventFlow(): ListFlow<Any> {
        return eventFlowLazy.value
    }
}
