/*
 * Makes a Fragment act as a SceneHost that passes its lifecycle on to a set of
 * SceneLifecycleListener objects. Each perform and on override sends a listener event before the
 * super call, and often another after it, so listeners see both sides of each step. Every event
 * goes through postAction. While SafPreloadSwitch is on, events are queued in pendingActions.
 * While it is off, the queue is first replayed in order and then the new event is delivered. Most
 * other SceneHost members are final no-ops or return fixed values.
 */
package androidx.fragment.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import app.ui.FragmentFinisher
import app.ui.FragmentStateList
import app.ui.InstantTransitionDispatcher
import app.ui.SafPreloadSwitch
import app.ui.SceneHideHelper
import app.ui.SceneHost
import app.ui.SceneLifecycleListener
import app.ui.SceneNavigator
import app.ui.SceneRetainSwitch
import app.ui.SceneStateCallbacks
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

// 基类 Fragment：生命周期与事件透传
open class SAFBaseFragment : Fragment(), SceneHost {
    companion object {
        const val _pnsPageId = "KSsoOyA6LD1iLz0yLygpJzt9KTHELIOSU8ZxwSDgctOioVOiQrJCo9PA=="
    }

    @JvmField
    var rootScene: SAFFragmentRootScene? = null

    /**
     * A copy-on-write set ignores duplicate listeners, and each dispatch walks a snapshot, so a
     * listener may add or remove listeners during a callback.
     */
    @JvmField
    val lifecycleListeners = CopyOnWriteArraySet<SceneLifecycleListener>()

    /**
     * Each fragment builds its own navigator on an InstantTransitionDispatcher, and getNavigator
     * returns this same instance.
     */
    @JvmField
    val externalRouter = SceneNavigator(InstantTransitionDispatcher())

    // 预加载开启时暂存的监听回调
    @JvmField
    val pendingActions: MutableList<(SceneLifecycleListener.() -> Unit)> = CopyOnWriteArrayList()

    /**
     * When the preload switch is off, the block is dropped and listeners never see these pre and
     * post events. When the switch is on, the block is wrapped and queued, and it runs once per
     * listener when the queue is flushed.
     */
    fun runOnSceneReady(block: () -> Unit) {
        if (!SafPreloadSwitch.isEnabled()) return
        postAction { block() }
    }

    final override fun getRootScene(): SAFFragmentRootScene? {
        return rootScene
    }

    final override fun setRootScene(sceneRef: SAFFragmentRootScene) {
        rootScene = sceneRef
    }

    /**
     * Reports false whatever state the fragment is in.
     */
    final override fun isFinishing(): Boolean {
        return false
    }

    final override fun getNavigator(): SceneNavigator {
        return externalRouter
    }

    final override fun getLifecycleCallbacks(): SceneStateCallbacks? = null

    /**
     * Lets the scene side deliver queued events on demand, for example once preloading ends.
     */
    final override fun dispatchPending() {
        flushActions()
    }

    /**
     * Restored state reaches listeners through the same queue as lifecycle events.
     */
    final override fun restoreSceneState(bundle: Bundle?) {
        postAction { restoreSceneState(this@SAFBaseFragment, bundle) }
    }

    // === 生命周期全路径接管 ===
    final override fun performCreate(savedInstanceState: Bundle?) {
        // The androidx performCreate calls onCreate, which posts its own event. With the switch
        // off and one listener, the order is onCreateScene, then onCreate, then onCreatedScene.
        runOnSceneReady { onPreCreateScene() }
        postAction { onCreateScene(this@SAFBaseFragment, savedInstanceState) }
        super.performCreate(savedInstanceState)
        postAction { onCreatedScene(this@SAFBaseFragment, savedInstanceState) }
        runOnSceneReady { onPostCreateScene() }
    }

    final override fun performViewCreated() {
        super.performViewCreated()
        // Sent only after the view exists, and only when the preload switch is on.
        runOnSceneReady { onViewCreated() }
    }

    final override fun performStart() {
        // Start, resume, pause, stop and destroy all follow the same pattern: an "-ing" event
        // before super and an "-ed" event after it.
        postAction { onStartScene(this@SAFBaseFragment) }
        super.performStart()
        postAction { onStartedScene(this@SAFBaseFragment) }
    }

    final override fun performResume() {
        postAction { onResumeScene(this@SAFBaseFragment) }
        super.performResume()
        postAction { onResumedScene(this@SAFBaseFragment) }
    }

    final override fun performPause() {
        postAction { onPauseScene(this@SAFBaseFragment) }
        super.performPause()
        postAction { onPausedScene(this@SAFBaseFragment) }
    }

    final override fun performStop() {
        postAction { onStopScene(this@SAFBaseFragment) }
        super.performStop()
        postAction { onStoppedScene(this@SAFBaseFragment) }
    }

    final override fun performDestroy() {
        postAction { onDestroyScene(this@SAFBaseFragment) }
        super.performDestroy()
        postAction { onDestroyedScene(this@SAFBaseFragment) }
    }

    final override fun performAttach() {
        // Like the pre and post create events, the attach events exist only while preloading is
        // enabled.
        runOnSceneReady { onPreAttachScene() }
        super.performAttach()
        runOnSceneReady { onPostAttachScene() }
    }

    final override fun performSaveInstanceState(outState: Bundle) {
        // The super call runs onSaveInstanceState, so listeners see onSaveSceneState, then
        // onSaveInstanceState, then onSavedInstanceState.
        postAction { onSaveSceneState(this@SAFBaseFragment, outState) }
        super.performSaveInstanceState(outState)
    }

    /**
     * These scene hooks are final and empty, so subclasses cannot react to them.
     */
    final override fun onSceneAttach() {}

    final override fun onSceneDetach() {}

    final override fun onSceneRecreate() {}

    final override fun onSceneActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    final override fun onScenePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    // === App 生命周期统一转发 ===
    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onCreate(savedInstanceState: Bundle?) {
        postAction { onCreate(this@SAFBaseFragment, savedInstanceState) }
        super.onCreate(savedInstanceState)
    }

    final override fun onStart() {
        postAction { onStart(this@SAFBaseFragment) }
        super.onStart()
    }

    final override fun onResume() {
        postAction { onResume(this@SAFBaseFragment) }
        super.onResume()
    }

    final override fun onPause() {
        postAction { onPause(this@SAFBaseFragment) }
        super.onPause()
    }

    final override fun onStop() {
        postAction { onStop(this@SAFBaseFragment) }
        super.onStop()
    }

    final override fun onDestroy() {
        postAction { onDestroy(this@SAFBaseFragment) }
        super.onDestroy()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        postAction { onSaveInstanceState(this@SAFBaseFragment, outState) }
        super.onSaveInstanceState(outState)
        postAction { onSavedInstanceState(this@SAFBaseFragment, outState) }
    }

    /**
     * Only relays to listeners. There is no super call and no other cleanup.
     */
    final override fun onRelease() {
        postAction { onRelease(this@SAFBaseFragment) }
    }

    /**
     * Always reports the back press as not handled.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onBackPressed(): Boolean {
        return false
    }

    final override fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    final override fun onSceneRestore(savedInstanceState: Bundle?) {
    }

    // === 事件透传入口 ===
    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean? = null
    /**
     * These input hooks return null for every event and never consume it.
     */
    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean? = null
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null
    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null
    final override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    final override fun finish() {
        // Finishing is handed to FragmentFinisher rather than to the activity.
        FragmentFinisher.finish(this)
    }

    final override fun hideScene() {
        // When the retain switch is on, hiding does nothing.
        if (!SceneRetainSwitch.isEnabled()) {
            SceneHideHelper.hide(this)
        }
    }

    final override fun onHideScene() {
        hideScene()
    }

    /**
     * Adding a listener that is already present has no effect.
     */
    final override fun addLifecycleListener(listener: SceneLifecycleListener) {
        lifecycleListeners.add(listener)
    }

    final override fun removeLifecycleListener(listener: SceneLifecycleListener) {
        lifecycleListeners.remove(listener)
    }

    final override fun onDispose() {
    }

    // === 工具方法 ===
    // 预加载开启时暂存回调，否则先分发暂存的回调，再分发给所有监听者
    fun postAction(block: SceneLifecycleListener.() -> Unit) {
        // Example with the switch off: queued actions A and B and listeners L1 and L2. First A
        // runs on L1 and L2, then B runs on L1 and L2, the queue is cleared, and the new block
        // runs on L1 and L2.
        if (SafPreloadSwitch.isEnabled()) {
            pendingActions.add(block)
        } else {
            flushActions()
            lifecycleListeners.forEach(block)
        }
    }

    fun flushActions() {
        // Listeners are read at flush time, so a listener added after an event was queued still
        // receives that event.
        pendingActions.forEach { action ->
            lifecycleListeners.forEach(action)
        }
        pendingActions.clear()
    }

    fun requireSceneStore(): FragmentStateList? {
        // Returns null when there is no root scene or it has no fragment manager.
        return rootScene?.getFragmentManager()?.LJJLIIJ()
    }

    final override fun onChangingConfigurations(): Boolean {
        // Returns false until a root scene has been set.
        return rootScene?.isNavigateWithReuse ?: false
    }
}
