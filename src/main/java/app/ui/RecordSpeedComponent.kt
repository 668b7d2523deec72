/*
 * Drives a speed-selection scene anchored to toolbar item 1, showing or hiding it whenever the
 * short video component's speed group event fires. showSpeedScene creates the scene once, adds it
 * to the scene host under a fixed tag and hides it at once; later calls only rebind it to the
 * current anchor view. updateSpeedGroup then shows it with an animation or plays its hide
 * animation. Layout, size, speed level and destroy signals are posted as events for the scene and
 * other holders to observe. recordSpeedScene is lateinit, so every read outside showSpeedScene
 * comes after a tag lookup that finds the scene.
 */
package app.ui

import Y.AObjectS230S0100000_21
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R
import recorder.InteractionMode

/**
 * Used both to add the scene and to look it up, so a non-null lookup is how this class tells
 * whether the scene has been created.
 */
private const val FTC_RECORD_SPEED_GROUP_SCENE_TAG = "FTCRecordSpeedGroupScene"

class RecordSpeedComponent(
    val sceneManager: SceneHost6,
    private val diContainer: DiContainer,
) :
    BaseComponent2(), JediViewHost, ApiComponentHolder3, DiContainerOwner {

    /**
     * The component is its own API holder, and getApiComponent returns it.
     */
    val apiHolder: ApiComponentHolder3 = this
    private val shortVideoComponent: ShortVideoComponent =
        diContainer.get(ShortVideoComponent::class.java, null)
    private val toolbarApiComponent: ComponentApiY by DiDelegates.inject(diContainer, ComponentApiY::class.java, null)
    private val cameraApiComponent: LiveCameraApi by DiDelegates.inject(diContainer, LiveCameraApi::class.java, null)
    val shortVideoContext: ShortVideoContext by DiDelegates.inject(diContainer, ShortVideoContext::class.java, null)
    /**
     * Seeded from the tool config's current flag; setRecordingEnabled updates it and onCreate
     * observes its changes.
     */
    private val featureEnabled =
        DistinctLiveData(ServiceLocator.get().toolConfig.isRecordingEnabled(false))
    private val destroyEvent = MutableEvent<Int>()
    private val speedLevelEvent = MutableEvent<InteractionMode>()
    private val layoutEvent =
        MutableEvent<QuadSubscriber<Int?, Int?, Int?, Int?>>()
    private val sizeEvent = MutableEvent<Pair<Int?, Int?>>()


    /**
     * Assigned only in showSpeedScene, so it must not be read before a successful tag lookup.
     */
    private lateinit var recordSpeedScene: RecordSpeedScene
    val speedPresenter: SpeedSelectionCallback = SpeedSelectionPresenter(this)

    private var speedType: ClickType9 = ClickType9.NONE_TYPE
    /**
     * Observers of the dismiss event see the value View.GONE that onDestroy posts.
     */
    private val dismissEvent: LiveEvent<Int> =
        destroyEvent
    override fun getDismissEvent(): LiveEvent<Int> {
        return dismissEvent
    }

    fun updateSpeedGroup(show: Boolean) {
        // With no item view 1 there is nothing to anchor to, so recording is turned off and both
        // showing and hiding are skipped.
        if (toolbarApiComponent.findItemView(1) == null) {
            setRecordingEnabled(false)
            return
        }
        if (show) {
            showSpeedScene()
            SceneTransactionUtils.showScene(sceneManager, FTC_RECORD_SPEED_GROUP_SCENE_TAG)
            val speedGroupView = recordSpeedScene.mView
            if (speedGroupView is RecordSpeedGroupView) {
                speedGroupView.playShowAnimation()
            }
        } else {
            // Returning here when the scene was never added keeps the uninitialized
            // recordSpeedScene from being read.
            if (sceneManager.findSceneByTag(FTC_RECORD_SPEED_GROUP_SCENE_TAG) == null) return
            val speedGroupView = recordSpeedScene.mView
            if (speedGroupView is RecordSpeedGroupView) {
                speedGroupView.playHideAnimation()
            }
        }
    }

    private fun showSpeedScene() {
        if (sceneManager.findSceneByTag(FTC_RECORD_SPEED_GROUP_SCENE_TAG) != null) {
            // The scene already exists: only rebind its view to the current toolbar anchor.
            val scene = recordSpeedScene
            val anchorView = toolbarApiComponent.findItemView(1)
            val speedGroupView = scene.mView
            if (speedGroupView is RecordSpeedGroupView) {
                val anchorState = AnchorState4.withAnchorView(scene.anchorState, anchorView)
                speedGroupView.anchorState = anchorState
                // Lets the group view follow layout changes of the new anchor.
                anchorState.anchorView?.addOnLayoutChangeListener(AnchorLayoutListener(speedGroupView, 2))
            }
            return
        }
        // The anchor state's first callback turns recording off and the second hides the speed
        // group.
        shortVideoComponent.prepareSpeedGroup()
        recordSpeedScene = RecordSpeedScene(
            speedPresenter,
            layoutEvent,
            sizeEvent,
            AnchorState4(
                toolbarApiComponent.findItemView(1),
                { setRecordingEnabled(false) },
                { updateSpeedGroup(false) },
                6
            )
        )
        sceneManager.add(
            R.id.s_c,
            recordSpeedScene,
            FTC_RECORD_SPEED_GROUP_SCENE_TAG
        )
        // The scene is added hidden, so only updateSpeedGroup's showScene call makes it visible,
        // together with its show animation.
        SceneTransactionUtils.hideScene(sceneManager, FTC_RECORD_SPEED_GROUP_SCENE_TAG)
    }

    override fun setSpeedType(type: ClickType9) {
        speedType = type
    }

    override fun getSpeedType(): ClickType9 {
        return speedType
    }

    override fun setRecordingEnabled(enabled: Boolean) {
        featureEnabled.update(enabled)
    }

    override fun postLayout(left: Int, top: Int, right: Int, bottom: Int) {
        layoutEvent.post(QuadSubscriber(left, top, right, bottom))
    }

    override fun postSize(width: Int, height: Int) {
        sizeEvent.post(Pair(width, height))
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun onCreate() {
        super.onCreate()
        featureEnabled.observeChanges(this, AObjectS230S0100000_21(this, 109))
        // The `!!` throws a NullPointerException if the event ever delivers null.
        shortVideoComponent.speedGroupEvent().observeChanges(this) { isGroupActivated: Boolean? ->
            updateSpeedGroup(isGroupActivated!!)
        }
        val cameraApiComponent1 = cameraApiComponent
        val normal = InteractionMode.NORMAL
        // The camera is put into NORMAL mode and the same level is posted, so observers of the
        // speed level start out matching the camera.
        cameraApiComponent1.applyInteractionMode(normal)
        setSpeedLevel(normal)
    }

    override fun setSpeedLevel(level: InteractionMode) {
        speedLevelEvent.post(level)
    }

    override fun getSpeedLevelEvent(): LiveEvent<InteractionMode> {
        return speedLevelEvent
    }

    override fun onDestroy() {
        // Recording is switched off in the tool config before the dismiss value is posted and the
        // base teardown runs.
        ServiceLocator.get().toolConfig.setRecordingEnabled(false)
        destroyEvent.post(View.GONE)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        if (sceneManager.findSceneByTag(FTC_RECORD_SPEED_GROUP_SCENE_TAG) != null) {
            // The guard keeps a stopped component that never showed the scene from touching the
            // uninitialized field.
            sceneManager.remove(recordSpeedScene)
        }
    }

    override fun getApiComponent(): ComponentMarker {
        return apiHolder
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<ReceiverType> {
        return this
    }

    override fun getReceiver(): ReceiverType {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }


}
