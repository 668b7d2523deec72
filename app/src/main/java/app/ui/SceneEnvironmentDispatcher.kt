package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.scene.Scene

/**
 * Takes the activity's root scene through the activity's lifecycle: the scene is attached and
 * created with the activity, puts its view into the container view, and follows the activity to
 * started, resumed and back down. Its saved state travels in the activity's bundle.
 */
class SceneEnvironmentDispatcher(
    private val containerId: Int,
    private val fragmentHost: SafFragmentHost?,
    private val navigationActivity: SafActivity2?,
    private val scene: Scene,
    private val callback: NoOpSceneCallback,
    private val stateSaveStrategy: StateSaveStrategy
) : SceneLifecycleCallbacks {
    private var activity: Activity? = null
    private var savedState: Bundle? = null

    override fun onCreate(activity: Activity, bundle: Bundle?) {
        this.activity = activity
        val state = bundle?.getBundle(KEY_SCENE_STATE)
        state?.let { stateSaveStrategy.prepare(it) }
        savedState = state
        scene.dispatchAttachActivity(activity)
        scene.dispatchCreate(state)
    }

    override fun onViewCreated() {
        val container = requireNotNull(activity).findViewById<ViewGroup>(containerId)
            ?: throw IllegalStateException("no container view for the root scene")
        scene.dispatchCreateView(savedState, container)
        if (scene.mView.parent == null) {
            container.addView(scene.mView)
        }
    }

    override fun onActivityCreated() {
        scene.dispatchActivityCreated(savedState)
        savedState = null
    }

    override fun onStarted() {
        scene.dispatchStart()
    }

    override fun onResumed() {
        scene.dispatchResume()
    }

    override fun onPaused() {
        scene.dispatchPause()
    }

    override fun onStopped() {
        scene.dispatchStop()
    }

    override fun onRestarted() {
    }

    override fun onDestroyed() {
        scene.dispatchDestroyView()
        scene.dispatchDestroy()
        scene.dispatchDetachActivity()
        activity = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        val state = Bundle()
        scene.dispatchSaveInstanceState(state)
        bundle.putBundle(KEY_SCENE_STATE, state)
    }

    companion object {
        const val KEY_SCENE_STATE = "saf:scene_environment_state"
    }
}
