/*
 * Runs a page as an ordinary fragment or as the root of a scene, and forwards each lifecycle step
 * to the registered scene lifecycle listeners. Every lifecycle override goes through
 * dispatchOrQueue: while the preload switch is on, actions are held in pendingActions, and they
 * are replayed in order at the next direct dispatch or at onResumeScene. configure() edits the
 * shared TransitionScene config and applies its transition, animation sizes and translucency to
 * the navigation scene and the scene controller. applySafStyle() brings the host activity's dark
 * theme and immersive bar to the fragment, and runs only when SAF is enabled and not bypassed.
 */
package androidx.fragment.app

import app.ui.ActivityLifecycleFactory
import app.ui.ActivityLifecycleHelper
import app.ui.ActivityResultDispatcher3
import app.ui.ActivityTransitionHelper
import app.ui.AnimatorProvider2
import app.ui.AnimatorTransitionHandler
import app.ui.ApiCallHooks
import app.ui.ApiCallSite
import app.ui.DarkModeMigrator
import app.ui.DefaultConfigAction
import app.ui.DeferredValue2
import app.ui.DelegatingWrapper
import app.ui.DialogHelper6
import app.ui.DynamicCardHost
import app.ui.FeatureFlags37
import app.ui.FlagHolderSage
import app.ui.FragmentCallbacks
import app.ui.FragmentCreateAction
import app.ui.FragmentEvents
import app.ui.FragmentFinisher2
import app.ui.FragmentPerformCreateAction
import app.ui.FragmentPostCreateAction
import app.ui.FragmentPostResumeAction
import app.ui.FragmentPostStartAction
import app.ui.FragmentPreResumeAction
import app.ui.FragmentPreStartAction
import app.ui.FragmentResumeAction
import app.ui.FragmentStartAction
import app.ui.ImmediateTransitionDispatcher
import app.ui.IntentLauncher
import app.ui.LaunchMode2
import app.ui.LazyFactory2
import app.ui.MainThreadCheck
import app.ui.NavigationUtils2
import app.ui.PerformAttachEndAction
import app.ui.PerformAttachStartAction
import app.ui.PerformCreateEndAction
import app.ui.PerformCreateStartAction
import app.ui.SafActivity
import app.ui.SafConfig
import app.ui.SafEnabledFactory
import app.ui.SafPageDelegate
import app.ui.SafPreloadSwitch
import app.ui.SceneConfig5
import app.ui.SceneController2
import app.ui.SceneFactory3
import app.ui.SceneHideHelper
import app.ui.SceneHost5
import app.ui.SceneLifecycleListener3
import app.ui.SceneNavigationCallbacks
import app.ui.ScenePairConfig
import app.ui.SceneState8
import app.ui.SceneViewCreatedAction
import app.ui.ThemeUtils
import app.ui.ThemedContext
import app.ui.TransitionScene
import app.ui.TranslucentTransition
import app.ui.TuxImmersionBarHelper
import app.ui.UnitCallbackAdapter2
import app.ui.ViewSceneBindings
import app.ui.ViewUtils14

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.foundation.saf.shell.SafTikTokShellActivity
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import org.greenrobot.eventbus.EventBus

/**
 * Base fragment for pages that can run either as a plain fragment or hosted inside a
 * [SAFFragmentRootScene]. Lifecycle events are forwarded to the registered
 * [SceneLifecycleListener3]s.
 */
open class SAFTikTokFragment : Fragment(), SceneHost5, FragmentCallbacks, FragmentEvents {

    companion object {
        const val _pnsPageId = "KSsoOyA6LD1iLz0yLygpJzt9KTHELIOSU8ZxwSDhElIhs8IwM+KCg+LSs4"

        /**
         * Reads the extras of [intent], returning null when they cannot be read.
         */
        @JvmStatic
        fun extractBundle(intent: Intent): Bundle? {
            // Any exception thrown while reading the extras becomes null, so onNewRouteIntent
            // hands onRouteExtras null rather than failing.
            try {
                return intent.extras
            } catch (e: Exception) {
                return null
            }
        }
    }

    //region Init
    // Declared before the init block, which writes it through configure().
    private var skipSetContentView: Boolean = false

    /**
     * Null when the fragment is not hosted in a scene; recreateScene, configure and
     * isChangingConfigurations then take their no-scene paths.
     */
    override var rootScene: SAFFragmentRootScene? = null

    var pageDelegate: SafPageDelegate? = null

    /**
     * Set by setFinishRequested or by finish() when FlagHolderSage.flag is on; isFinishing reports
     * it.
     */
    private var finishRequested: Boolean = false

    /**
     * A copy-on-write set, so adding the same listener twice keeps one entry, and listeners may
     * add or remove themselves during a dispatch without disturbing the loop in progress.
     */
    private val listeners: CopyOnWriteArraySet<SceneLifecycleListener3> = CopyOnWriteArraySet<SceneLifecycleListener3>()
    private val config: TransitionScene = TransitionScene(0)
    private val sceneController: SceneController2 = SceneController2(ImmediateTransitionDispatcher())

    init {
        // Runs before the fields declared below are initialised, so inside this call
        // initialEnterAnimationId and initialExitAnimationId are still 0 and initialTranslucent is
        // false; rootScene is null, so no navigation scene is told anything.
        configure(DefaultConfigAction(this))
    }

    /**
     * Captured after the init block, so these baselines reflect the config as DefaultConfigAction
     * left it; configure() compares later ids against them.
     */
    private var initialEnterAnimationId: Int = config.enterAnimationId
    private var initialExitAnimationId: Int = config.exitAnimationId
    private var initialTranslucent: Boolean = config.translucent
    /**
     * The helper is built on first use by lifecycleHelper() and may be null, in which case resume,
     * stop and focus forwarding are skipped.
     */
    private val activityLifecycleLazy: DeferredValue2 = LazyFactory2.create(ActivityLifecycleFactory(this))

    /**
     * Actions held back while the preload switch is on; they are delivered to the
     * listeners once [flushPending] runs.
     */
    private val pendingActions = CopyOnWriteArrayList<(SceneLifecycleListener3) -> Unit>()

    /**
     * Evaluated once on first read of isSafEnabled; the result is kept for the fragment's
     * lifetime.
     */
    private val safEnabledLazy: DeferredValue2 = LazyFactory2.create(SafEnabledFactory(this))

    private val isSafEnabled: Boolean
        get() = safEnabledLazy.value as Boolean

    private fun isSafBypassed(): Boolean = config.bypassSaf

    /**
     * With the switch off, queued actions are flushed first, so listeners still see events in the
     * order they happened before this one. For example, a queued create action runs before a start
     * action that arrives after the switch is turned off.
     */
    private fun dispatchOrQueue(action: (SceneLifecycleListener3) -> Unit) {
        if (SafPreloadSwitch.isEnabled()) {
            pendingActions.add(action)
        } else {
            flushPending()
            listeners.forEach { listener -> action(listener) }
        }
    }

    /**
     * Does something only while the preload switch is on, and dispatchOrQueue then queues the
     * action, so these attach, create-end and view-created actions reach listeners only when the
     * queue is flushed.
     */
    private fun dispatchIfAvailable(action: () -> Unit) {
        if (SafPreloadSwitch.isEnabled()) {
            dispatchOrQueue(UnitCallbackAdapter2(action))
        }
    }

    private fun flushPending() {
        // Each queued action is run against every listener, then the queue is emptied, so a
        // flushed action is not replayed a second time.
        pendingActions.forEach { action -> listeners.forEach { listener -> action(listener) } }
        pendingActions.clear()
    }

    private fun lifecycleHelper(): ActivityLifecycleHelper? {
        return activityLifecycleLazy.value as ActivityLifecycleHelper?
    }
    //endregion

    fun getConfig(): TransitionScene = config

    fun getRootFragmentHost() = rootScene?.fragmentManager?.LJJLIIJ()

    open fun createPageDelegate(): SafPageDelegate? = null

    fun setFinishRequested(finishRequested: Boolean) {
        this.finishRequested = finishRequested
    }

    fun setSkipSetContentView(skipSetContentView: Boolean) {
        this.skipSetContentView = skipSetContentView
    }

    final override fun skipSetContentView(): Boolean {
        return skipSetContentView
    }

    final override val isFinishing: Boolean
        get() = finishRequested

    final override val navigator: SceneController2 get() = sceneController

    override fun getLifecycleCallbacks(): SceneNavigationCallbacks? = null

    /** Opens this fragment as the root of a new shell activity, using the configured launch mode. */
    final override fun onCreateScene(activity: Activity, savedInstanceState: Bundle?) {
        val intent = Intent()
        // SINGLE_TOP adds FLAG_ACTIVITY_SINGLE_TOP, SINGLE_TASK adds both CLEAR_TOP and NEW_TASK,
        // and STANDARD adds no flag.
        val intentFlag = when (config.launchMode) {
            LaunchMode2.SINGLE_TOP -> Intent.FLAG_ACTIVITY_SINGLE_TOP
            LaunchMode2.SINGLE_TASK -> Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            LaunchMode2.STANDARD -> null
        }
        intent.setClass(activity, SafTikTokShellActivity::class.java)
        if (intentFlag != null) {
            intent.addFlags(intentFlag)
        }
        // The shell activity receives this fragment's runtime class name, so a subclass is
        // recorded as itself; any saved state is copied in as extras next to it.
        intent.putExtra("rootFragmentClassName", this::class.java.name)
        savedInstanceState?.let { intent.putExtras(it) }
        RouterPageMonitor.INSTANCE.dispatcher
            .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
        IntentLauncher.beforeStart(intent, activity)
        ApiCallHooks.startActivity(
            activity, intent,
            ApiCallSite("dzBzEgAjS8/YVFkiQFyNY/5Yo2Rd7j/xaP3wGqYFF+Blw9+tkrE0o+gHnldL1nkhIdtU", null)
        )
    }

    override fun onSceneAttached() {
    }

    override fun onSceneDetached() {
    }

    override fun onSceneViewCreated() {
    }

    override fun onSceneViewDestroyed() {
    }

    override fun onSceneCreated(savedInstanceState: Bundle?) {
        applySafStyle()
        // Style is applied before listeners hear of creation; under the preload switch the
        // notification is only queued.
        dispatchOrQueue { it.onSceneCreated(this, savedInstanceState) }
    }

    override fun onResumeScene() {
        applySafStyle()
        // Resuming the scene is one of the points where actions queued during preload are
        // delivered.
        flushPending()
    }

    override fun onSceneStart() {
        onStartScene()
    }

    /** Hides the scene temporarily and removes the sheets still attached to the host activity. */
    override fun onStartScene() {
        if (!FeatureFlags37.isEnabled()) {
            SceneHideHelper.hideTemporary(this)
        }
        // Without an attached activity the sheet cleanup is skipped; the temporary hide above has
        // already run.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val sheets = fragmentManager
            .fragments
            .filterIsInstance<BaseSheet>()
        // A transaction is begun only when sheets exist; each one is passed to LJIIZILJ, and LJIIL
        // is then called once on the same transaction.
        if (sheets.isNotEmpty()) {
            val transaction = fragmentManager.beginTransaction()
            sheets.forEach { transaction.LJIIZILJ(it) }
            transaction.LJIIL()
        }
    }

    override fun onResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ): Boolean {
        return false
    }

    final override fun handleResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // A subclass returns true from onResult to consume the result; otherwise
        // ActivityResultDispatcher3 receives it.
        if (!onResult(requestCode, resultCode, data)) {
            ActivityResultDispatcher3.dispatchResult(this, requestCode, resultCode, data)
        }
    }

    override fun onScenePermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
    }

    override fun onRouteExtras(extras: Bundle?) {
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
    }

    override fun onBackPressed(): Boolean = false

    final override fun handleBackPress() {
        // Same contract as handleResult: onBackPressed returning true stops
        // ActivityResultDispatcher3.dispatchBackPress from running.
        if (!onBackPressed()) {
            ActivityResultDispatcher3.dispatchBackPress(this)
        }
    }

    final override fun notifyWindowFocus(hasFocus: Boolean) = onWindowFocusChanged(hasFocus)

    override fun onRelease() {
        dispatchOrQueue { it.onRelease(this) }
    }

    override fun isChangingConfigurations(): Boolean {
        // Reports a configuration change only when the root scene is navigating with reuse; an
        // unhosted fragment always answers false.
        return rootScene?.isNavigateWithReuse() ?: false
    }

    //region SAF style
    /**
     * Applies the host activity's dark mode theme and immersive bar to this fragment
     * when SAF is enabled for the host.
     */
    override fun applySafStyle() {
        // Both gates are checked first, so nothing below runs when SAF is disabled or the config
        // sets bypassSaf.
        if (!this.isSafEnabled) return
        if (this.isSafBypassed()) return

        val activity = this.activity
        // With SafConfig on, any SafActivity host qualifies; with it off, the host must also have
        // enableSAF set. Any other host ends the method.
        val activitySAF = if (SafConfig.isEnabled())
            activity as? SafActivity ?: return
        else
            activity.let { it as? SafActivity }?.let {
                if (it.enableSAF) it else null
            } ?: return

        if (this.shouldMigrateDarkMode()) {
            // Returning here when the host is not a BaseActivity also skips the immersive bar step
            // below.
            val act = (this.activity as? BaseActivity) ?: return
            DarkModeMigrator.migrate(act)
            if (ThemeUtils.isDarkThemeEnabled(act) && act.isDarkModeSupported()) {
                val context = this.rootScene?.sceneContext
                // The dark style is set only on a scene context that is a DynamicCardHost, reached
                // through its ThemedContext type.
                if (context is DynamicCardHost) {
                    (context as ThemedContext).setTheme(R.style.x2)
                }
            }
        }

        // While preloading, only the dark mode step runs; the immersive bar waits for a later
        // call, such as the one in onResumeScene.
        if (SafPreloadSwitch.isEnabled()) {
            return
        }

        if (activitySAF.migrateImmersiveBarImplToFragment()) {
            val animationState = this.config.animationState
            // The bar is configured only when an animation state exists and its applied flag is
            // still false.
            if (animationState != null && !animationState.applied) {
                TuxImmersionBarHelper.applyConfig(
                    TuxImmersionBarHelper.applyToFragment(this, animationState, true, false),
                    animationState
                )
            }
        }
    }

    open fun shouldMigrateDarkMode(): Boolean {
        val activity = this.activity
        // Uses the same host test as applySafStyle; a host that does not qualify means no
        // migration. Subclasses may override the answer.
        val enableSAF = if (SafConfig.isEnabled())
            activity as? SafActivity ?: return false
        else
            activity.let { it as? SafActivity }?.let {
                if (it.enableSAF) it else null
            } ?: return false
        return enableSAF.migrateDarkModeImplToFragment()
    }
    //endregion

    fun recreateScene(): Boolean {
        // Returns false only when there is no root scene or no navigation scene; if the activity
        // is gone or the scene state is NONE, nothing is done and true is still returned.
        val rootScene = rootScene ?: return false

        val navigationScene = NavigationUtils2.findNavigationScene(rootScene) ?: return false
        MainThreadCheck.assertMainThread()
        if (ViewUtils14.isAlive(navigationScene.mActivity)
            && rootScene.mState != SceneState8.NONE
        ) {
            // The three checks throw rather than return, so a caller sees a misconfigured root
            // scene at once instead of a silent false.
            if (rootScene.mParentScene !== navigationScene) {
                throw IllegalArgumentException("Scene " + SAFFragmentRootScene::class.java.name + " parent is incorrect")
            }
            if (!rootScene.mSceneRestoreEnabled) {
                throw IllegalArgumentException("Scene " + SAFFragmentRootScene::class.java.name + " don't support restore, so it can't use recreate")
            }

            if (!SceneFactory3.isRecreatable(rootScene)) {
                throw IllegalArgumentException(
                    "Scene " + SAFFragmentRootScene::class.java.name + " must be a public class or public static class, " +
                            "and have only one parameterless constructor to be properly recreated."
                )
            }
            // Handing the root scene to the navigation scene is the last step, reached only after
            // all three checks pass.
            navigationScene.LLJIJIL.LJJIJIL(rootScene, 4)
        }
        return true
    }

    /**
     * Lets [action] edit the config, then applies the transition, animation sizes and
     * translucency it describes.
     */
    fun configure(action: (TransitionScene) -> Unit) {
        // The action edits the shared config in place; everything below reads the edited values.
        action(config)
        val animation = config.transition
        if (animation != null) {
            val root = rootScene
            val controller = sceneController

            when (animation) {
                is DelegatingWrapper -> {
                    // A delegating transition needs a hosted scene; without a root scene it is
                    // dropped for this call.
                    if (root != null) {
                        val nav = NavigationUtils2.findNavigationScene(root)
                        nav?.LLLLLLIL(root, animation.delegate)
                    }
                }
                is AnimatorProvider2 -> {
                    // A new handler is added on every call that carries an AnimatorProvider2, so
                    // repeated configure calls add more than one.
                    controller.addTransitionHandler(AnimatorTransitionHandler(animation))
                }
                is ScenePairConfig -> {

                }
            }
        } else {
            val enterId = config.enterAnimationId
            val exitId = config.exitAnimationId

            // Sizes are recomputed when the id differs from the captured baseline or the size is
            // still the default. For example, baseline 5 with enterAnimationId set to 7 calls
            // computeSize(7, true). The baseline is not updated here, so later calls recompute
            // again.
            if (enterId != initialEnterAnimationId || config.enterSize == SceneConfig5.DEFAULT_SIZE) {
                config.enterSize = ActivityTransitionHelper.INSTANCE.let {
                    it.computeSize(enterId, true)
                }
            }
            if (exitId != initialExitAnimationId || config.exitSize == SceneConfig5.DEFAULT_SIZE) {
                config.exitSize = ActivityTransitionHelper.INSTANCE.let {
                    it.computeSize(exitId, false)
                }
            }
            // When DialogHelper6 is enabled, it overrides both computed sizes with -1 to -1.
            if (DialogHelper6.isEnabled()) {
                config.enterSize = -1 to -1
                config.exitSize = -1 to -1
            }
        }

        // Only a change in translucency is sent, TO_TRANSLUCENT or FROM_TRANSLUCENT. The new value
        // becomes the baseline even with no root scene, so calling again with the same value sends
        // nothing.
        if (config.translucent != initialTranslucent) {
            val root = rootScene
            if (root != null) {
                val event = if (config.translucent) {
                    TranslucentTransition.TO_TRANSLUCENT
                } else {
                    TranslucentTransition.FROM_TRANSLUCENT
                }
                NavigationUtils2.findNavigationScene(root)?.LLLILZ(root, event)
            }

            initialTranslucent = config.translucent
        }

        // Copied last, so each configure call overwrites any value set earlier through
        // setSkipSetContentView.
        skipSetContentView = config.skipSetContentView
    }

    //region Lifecycle
    override fun performAttach() {
        dispatchIfAvailable(PerformAttachStartAction(this))
        super.performAttach()
        dispatchIfAvailable(PerformAttachEndAction(this))
    }

    override fun performCreate(bundle: Bundle?) {
        dispatchIfAvailable(PerformCreateStartAction(this))
        // The perform actions wrap super.performCreate, so listeners see the step both before and
        // after the fragment's own onCreate.
        dispatchOrQueue(FragmentPerformCreateAction(this, bundle))
        super.performCreate(bundle)
        dispatchOrQueue(FragmentPostCreateAction(this, bundle))
        dispatchIfAvailable(PerformCreateEndAction(this))
    }

    override fun performCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) {
        // applySafStyle checks isSafEnabled itself; the only difference between the two paths is
        // whether the style is applied before the view is built.
        if (!isSafEnabled) {
            super.performCreateView(inflater, container, savedInstanceState)
            return
        }
        applySafStyle()
        super.performCreateView(inflater, container, savedInstanceState)
    }

    override fun performViewCreated() {
        super.performViewCreated()
        dispatchIfAvailable(SceneViewCreatedAction(this))
    }

    override fun performStart() {
        dispatchOrQueue(FragmentPreStartAction(this))
        super.performStart()
        dispatchOrQueue(FragmentPostStartAction(this))
    }

    override fun performResume() {
        dispatchOrQueue(FragmentPreResumeAction(this))
        super.performResume()
        dispatchOrQueue(FragmentPostResumeAction(this))
    }

    override fun performPause() {
        dispatchOrQueue { it.onPrePerformPause(this) }
        super.performPause()
        dispatchOrQueue { it.onPostPerformPause(this) }
    }

    override fun performStop() {
        dispatchOrQueue { it.onPrePerformStop(this) }
        super.performStop()
        dispatchOrQueue { it.onPostPerformStop(this) }
    }

    override fun performSaveInstanceState(outState: Bundle) {
        dispatchOrQueue { it.onPerformSaveInstanceState(this, outState) }
        super.performSaveInstanceState(outState)
    }

    override fun performDestroy() {
        dispatchOrQueue { it.onPrePerformDestroy(this) }
        super.performDestroy()
        dispatchOrQueue { it.onPostPerformDestroy(this) }
    }
    //endregion

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean? {
        return null
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean? {
        return null
    }

    override fun finish() {
        // Under FlagHolderSage.flag, isFinishing becomes true before anything is torn down.
        if (FlagHolderSage.flag) {
            finishRequested = true
        }

        if (FeatureFlags37.isEnabled()) {
            ViewSceneBindings.notifyHideAll(this)
        }

        // Without SAF the whole host activity finishes; with SAF only this fragment is finished
        // through FragmentFinisher2.
        if (!isSafEnabled) {
            this.activity?.finish()
            return
        }

        FragmentFinisher2.finishFragment(this)
    }

    override fun addLifecycleListener(listener: SceneLifecycleListener3) {
        listeners.add(listener)
    }

    override fun removeLifecycleListener(listener: SceneLifecycleListener3) {
        listeners.remove(listener)
    }

    final override fun onAttachActivity(activity: Activity?) {
    }

    final override fun onActivityFinish() {
    }

    final override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? =
        onKeyDown(keyCode, event)

    final override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? =
        onKeyLongPress(keyCode, event)

    final override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? =
        onKeyUp(keyCode, event)

    final override fun onRestoreState(bundle: Bundle?) = onRestoreInstanceState(bundle)

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The onResult answer is ignored here, and super always runs, unlike handleResult.
        onResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onNewRouteIntent(intent: Intent?) {
        // A null intent and unreadable extras both reach onRouteExtras as null.
        val extras: Bundle? = if (intent != null) extractBundle(intent) else null
        onRouteExtras(extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dispatchOrQueue(FragmentCreateAction(this, savedInstanceState))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration is guarded by isRegistered, so a second view creation does not register
        // this fragment with EventBus again; onDestroyView undoes it under the same config flag.
        if (config.registerEventBus) {
            val bus = EventBus.getDefault()
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        dispatchOrQueue(FragmentStartAction(this))
        super.onStart()
    }

    override fun onResume() {
        dispatchOrQueue(FragmentResumeAction(this))
        super.onResume()
        // Runs after super, and requireActivity throws if the fragment is detached when a helper
        // exists.
        lifecycleHelper()?.onActivityResume(requireActivity())
    }

    override fun onPause() {
        dispatchOrQueue { it.onPause(this) }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        dispatchOrQueue { it.onPreSaveInstanceState(this, outState) }
        super.onSaveInstanceState(outState)
        dispatchOrQueue { it.onPostSaveInstanceState(this, outState) }
    }

    override fun onStop() {
        dispatchOrQueue { it.onStop(this) }
        super.onStop()
        // Runs after super, so listeners and the fragment have handled stop before the helper
        // hears of the activity stop.
        lifecycleHelper()?.onActivityStop(requireActivity())
    }

    override fun onDestroyView() {
        if (config.registerEventBus) {
            val bus = EventBus.getDefault()
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        dispatchOrQueue { it.onDestroy(this) }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The helper only decides whether focus is forwarded; the static
        // ActivityLifecycleHelper.onWindowFocus receives the activity and the focus flag.
        lifecycleHelper()?.let {
            ActivityLifecycleHelper.onWindowFocus(requireActivity(), hasFocus)
        }
    }

}
