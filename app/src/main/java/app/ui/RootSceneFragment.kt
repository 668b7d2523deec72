/*
 * Hosts an SAFFragmentRootScene that is created on first use and passes most lifecycle, key,
 * result and navigation calls on to it. A scene must be put in preloadScene before the view is
 * built, because dispatchCreateView calls attachAndResume. That method checks the given scene
 * against preloadScene, copies the child arguments out of mArguments, attaches the scene and
 * resumes its child. When scene restore is on and saved state exists, nothing is attached, and
 * listener registrations wait in onChildViewCreatedCallbacks until a scene exists.
 */
package app.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.SAFFragmentRootScene

public class RootSceneFragment : DynamicScene(), FragmentHost7 {

    /**
     * Created the first time scene is read; most methods below read scene without checking
     * hasScene(), so calling any of them creates it.
     */
    private val sceneLazy = lazy {
        SAFFragmentRootScene()
    }
    override val scene: SAFFragmentRootScene get() = sceneLazy.value
    /**
     * Must be set before attachAndResume or attachChildScene runs, since both throw while it is
     * null.
     */
    var preloadScene: SAFFragmentRootScene? = null
    /**
     * Content visibility recorded in dispatchCreateView. canPop returns it only while hasScene()
     * is false, and it stays false if attachment was skipped.
     */
    var cachedResult = false

    override fun canPop(): Boolean {
        return if (hasScene()) {
            scene.isContentVisible
        } else {
            cachedResult
        }
    }

    override fun getChildScene(): SafFragment? {
        return if (hasScene()) {
            scene.contentScene
        } else {
            null
        }
    }

    public fun attachAndResume() {
        // Throws IllegalArgumentException when nothing was preloaded. After attaching,
        // getChildScene() must also be non-null, because the child is resumed.
        val willResumeScene = requireNotNull(preloadScene)
        attachChildScene(willResumeScene)
        requireNotNull(getChildScene()).onResumeScene()
    }

    public fun hasScene(): Boolean {
        // A preloaded scene that is not yet attached already counts, so this turns true before
        // attachChildScene runs.
        return childScene != null || preloadScene != null
    }

    override fun buildPopOptions(): NavigationPopOptions {
        return scene.buildPopOptions()
    }

    override fun isNavigateWithReuse(): Boolean {
        return if (hasScene()) {
            scene.isNavigateWithReuse()
        } else {
            false
        }
    }

    override fun finish() {
        NavigationHelper3.finishScene(this)
    }

    override fun getFragmentManager(): FragmentManager? {
        return scene.getFragmentManager()
    }

    override fun onBackPressed(): Boolean {
        return scene.onBackPressed()
    }

    override fun onRelease() {
        scene.onRelease()
    }

    override fun setSceneArguments(arguments: Bundle?) {
        scene.mArguments = arguments
    }

    override fun dispatchEvent(listener: FragmentLifecycleCallbacks) {
        scene.removeListener(listener)
    }

    override fun attachChildScene(scene: SAFFragmentRootScene) {
        if (preloadScene == null) {
            throw IllegalArgumentException("need set preload scene first")
        }

        // Checks identity with !==, so an equal but distinct instance is rejected.
        if (scene !== preloadScene) {
            throw IllegalArgumentException("the scene need attached should equal to preloadScene")
        }

        // A null mArguments makes error() throw IllegalStateException. A missing nested bundle is
        // simply skipped, and a bundle that is present goes to both the scene and the child
        // fragment.
        mArguments?.run {
            val bundle = getBundle("child_scene_class_arguments")
            if (bundle != null) {
                scene.mArguments = bundle
                (requireNotNull(getChildScene()) as Fragment).setArguments(bundle)
            }
        } ?: error("no argument crash")

        // The base attach runs only after the arguments have been copied.
        super.attachChildScene(scene)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        scene.onHandleRestore(savedInstanceState)
    }

    override fun attachSceneView(savedInstanceState: Bundle?) {
        (requireView() as ViewGroup).addView(childScene?.mView)
        scene.onPrepare2(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        val message = "onConfigurationChanged Start ($scene)"
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("SAFFragmentRootScene", message)
        println("SAFFragmentRootScene: $message")
        // The controller is marked as not saved before dispatch; a null newConfig only logs and
        // clears that flag.
        scene.getFragmentController().noteStateNotSaved()
        newConfig?.let { scene.getFragmentController().dispatchConfigurationChanged(it) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        scene.onWindowFocusChanged(hasFocus)
    }

    override fun dispatchNavigate(dispatcher: SceneLifecycleDispatcher, savedInstanceState: Bundle?) {
        // With restore on and no scene yet, the listener is added later from
        // onChildViewCreatedCallbacks. Without restore, contentScene must already exist or
        // requireNotNull throws.
        if (isSceneRestoreEnabled) {
            if (hasScene()) {
                scene.contentScene?.addLifecycleListener(dispatcher)
            } else {
                onChildViewCreatedCallbacks.add {
                    requireNotNull(scene.contentScene).addLifecycleListener(dispatcher)
                }
            }
        } else {
            requireNotNull(scene.contentScene).addLifecycleListener(dispatcher)
        }
    }

    override fun dispatchStateChange(listener: FragmentLifecycleCallbacks, isVisible: Boolean) {
        // Same deferral as dispatchNavigate, here for visibility changes.
        if (isSceneRestoreEnabled) {
            if (hasScene()) {
                scene.setSceneVisible(listener, isVisible)
            } else {
                onChildViewCreatedCallbacks.add {
                    scene.setSceneVisible(listener, isVisible)
                }
            }
        } else {
            scene.setSceneVisible(listener, isVisible)
        }
    }

    override fun dispatchCreateView(savedInstanceState: Bundle?, container: ViewGroup?) {
        super.dispatchCreateView(savedInstanceState, container)
        // Restore on with saved state attaches nothing here, so preloadScene is not needed and
        // cachedResult keeps its false default.
        if (isSceneRestoreEnabled && savedInstanceState != null) {
            //ignore
        } else {
            attachAndResume()
            // Once attachAndResume has returned, preloadScene is non-null, so this check passes.
            if (hasScene()) {
                cachedResult = scene.isContentVisible
            }
        }
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return scene.onActivityKeyDown(keyCode, event)
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return scene.onActivityKeyLongPress(keyCode, event)
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return scene.onActivityKeyUp(keyCode, event)
    }

    override fun setResult(requestCode: Int, data: Intent?) {
        NavigationHelper3.finishSceneWithResult(this, requestCode, data)
    }

    override fun onResult(resultCode: Int, requestCode: Int, data: Intent?): Boolean {
        return scene.onResult(resultCode, requestCode, data)
    }

}
