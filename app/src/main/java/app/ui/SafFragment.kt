package app.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A page of the single-activity host: a fragment that a root scene holds. Its listeners hear each
 * step of its lifecycle as a scene host, in the order they were added.
 */
abstract class SafFragment : Fragment(), SceneHost5 {
    private val lifecycleListeners = CopyOnWriteArrayList<SceneLifecycleListener3>()

    /** The root scene that holds this fragment, set when the scene adds it. */
    private var rootSceneWrapper: Scene? = null

    fun getRootSceneWrapper(): Scene? = rootSceneWrapper

    fun setRootSceneWrapper(scene: Scene?) {
        rootSceneWrapper = scene
    }

    override fun addLifecycleListener(listener: SceneLifecycleListener3) {
        if (!lifecycleListeners.contains(listener)) lifecycleListeners.add(listener)
    }

    override fun removeLifecycleListener(listener: SceneLifecycleListener3) {
        lifecycleListeners.remove(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleListeners.forEach { it.onSceneHostCreate(this, savedInstanceState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleListeners.forEach { it.onSceneHostCreateView(this, savedInstanceState) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleListeners.forEach { it.onSceneHostActivityCreate(this, savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        lifecycleListeners.forEach { it.onSceneHostStart(this) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleListeners.forEach { it.onSceneHostResume(this) }
    }

    override fun onPause() {
        lifecycleListeners.forEach { it.onSceneHostPause(this) }
        super.onPause()
    }

    override fun onStop() {
        lifecycleListeners.forEach { it.onSceneHostStop(this) }
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleListeners.forEach { it.onSceneViewDestroy(this) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleListeners.forEach { it.onSceneHostDestroy(this) }
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleListeners.forEach { it.onSceneHostDetach(this) }
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleListeners.forEach { it.onSceneSaveState(this, outState) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleListeners.forEach { it.onSceneConfigChanged(this) }
    }

    /** Called once the root scene has brought this page up; nothing more to do by default. */
    open fun onResumeScene() {
    }

    /** A null answer leaves the event to the activity. */
    open fun dispatchTouchEvent(ev: MotionEvent): Boolean? = null

    open fun dispatchKeyEvent(event: KeyEvent): Boolean? = null

    @Suppress("DEPRECATION")
    open fun onRequestPermissionsResult2(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    open fun onUserLeaveHint() {
    }

    /** True when this page consumed the back press. */
    open fun onBackPressed(): Boolean = false
}
