/*
 * Hosts an app's pages as scenes or fragments inside a single activity and forwards activity
 * callbacks to them. During onCreate, initScene builds a scene environment: a configured
 * NavigationScene when enableNavigation is set, otherwise the root wrapper's scene with a fragment
 * host. That environment is stored as sceneLifecycleDispatcher, and each later lifecycle callback
 * calls super first and then forwards to it. onSaveInstanceState writes three mode flags, and
 * dispatchSceneCreated drops the restored state when they no longer match. Back, result, key,
 * touch and permission events go to the current fragment or top scene before falling back to the
 * activity.
 */
package app.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.jato.JatoXL
import com.bytedance.common.jato.boost.CpusetManager
import com.bytedance.common.jato.jit.JitBlock
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.scene.Scene
import com.bytedance.scene.SceneState
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.SAFContextThemeConfig
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.aweme.service.IStrictModeService
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Subclasses must supply rootFragmentClz. The dispatch paths below are only active while enableSAF
 * is true; when it is false, each override simply calls super.
 */
abstract class SafActivity2 : BaseActivity(), SafActivity {
    /**
     * Assigned inside runWithLifecycle(MAIN) in initScene. Until then it is null, so every
     * lifecycle forward that goes through ?. is skipped.
     */
    var sceneLifecycleDispatcher: SceneLifecycleCallbacks? = null
    override var rootSAFSceneWrapper: SceneHost4? = null
    /**
     * Created lazily by the lifecycle getter. finish, isDestroyed, isFinishing, onStop and
     * onDestroy read this field directly, so they see null if lifecycle has not been read yet.
     */
    var internalLifecycleRegistry: LifecycleState? = null
    /**
     * Flips to true once, in onSceneReady. onSceneEnvironmentReady reads it to decide whether to
     * run a callback now or queue it.
     */
    var sceneEnvironmentInited = false
    /**
     * A copy-on-write list, so a callback added while onSceneReady is iterating does not break the
     * loop. Such a callback runs immediately instead, because the flag is already true by then.
     */
    val sceneEnvironmentCbs = CopyOnWriteArrayList<() -> Unit>()
    override val enableSAF: Boolean
        get() = true
    /**
     * Picks the NavigationScene path in initSceneEnvironment. It is saved into outState and
     * compared on restore, so changing it between runs discards the saved scene state.
     */
    open val enableNavigation: Boolean = false
    abstract override val rootFragmentClz: Class<out SafFragment>?

    override var navigationScene: NavigationScene? = null
    override var dynamicParentScene: DynamicScene? = null

    /**
     * When true, onCreate skips scene setup and passes safSavedInstanceState to super as it
     * stands. That value is null unless dispatchSceneCreated already ran.
     */
    open val customDispatch: Boolean = false
    /**
     * When true, onNewIntent does not hand the new extras to the root SafScene.
     */
    open val dispatchOnNewIntentByScene: Boolean = false
    /**
     * The restored bundle after dispatchSceneCreated has filtered it. This same value is passed to
     * super.onCreate and to the dispatcher.
     */
    var safSavedInstanceState: Bundle? = null

    /**
     * 0 means unset: the value is copied to scene.LLJZ only when it is non-zero and
     * ConfigChangesExperiment is ENABLED.
     */
    open val configChangesAllowList: Int = 0

    /**
     * Copied into the navigation options; any value above 0 also forces scene.LLJLLL to true in
     * initSceneEnvironment.
     */
    open val autoRecycleInvisibleScenesThreshold = 0f

    /**
     * Sets reuseOutsideView in the options and clears scene.LLJLLIL, which lets
     * navigationSceneReuseActivityView attach the activity's root FrameLayout.
     */
    open val enableNavigationSceneReuseActivityView = false

    open val enableViewModelStoreCheck = false

    open val enableUseNavigationSceneWindowFocusChangedDispatch = false

    open val shieldActivityController = false

    /**
     * Set by recreate and cleared at the start of onCreate. While it is true,
     * onConfigurationChanged stops after super and forwards nothing to scenes.
     */
    var inRecreating = false
    /**
     * A lazily created holder for lifecycle timing fields. Each phase stores a start time and
     * computes a cost from it.
     */
    val event: TikTokMonitorEvent by lazy(TikTokMonitorEventProvider(this))
    override val useRootFragmentForPageCallbacks: Boolean
        get() = enableSAF

    override val ability: SceneActivity = SafActivityImpl(this)

    override fun getContainerFragmentManager(): FragmentManager {
        return SceneDecoupleUtils.containerFragmentManager(this)
    }

    private val callback: SAFActivityCallBack = SafActivityCallBackImpl(this)

    /**
     * Marks the environment ready only in the modes where initSceneEnvironment did not already do
     * so: no navigation scene, or single-page mode. In the fragment-wrapper case it also registers
     * SceneLifecycleDispatcher on the root fragment; requireNotNull throws if the wrapper has no
     * root fragment yet.
     */
    fun onRootScenePreCreate() {
        if (navigationScene == null || onlyOnePageWhenNavigationOpen()) {
            onSceneReady()
            val wrapper = rootSAFSceneWrapper
            if (wrapper is FragmentSceneWrapper) {
                val rootFragment = requireNotNull(wrapper.getRootFragment())
                rootFragment.addLifecycleListener(SceneLifecycleDispatcher)
            }
        }
    }

    /**
     * The flag is set before the callbacks run, so a callback that registers another one through
     * onSceneEnvironmentReady has it run at once instead of queued.
     */
    private fun onSceneReady() {
        sceneEnvironmentInited = true
        sceneEnvironmentCbs.forEach {
            it.invoke()
        }
    }

    override val rootFragmentFactory: () -> SafFragment = RootFragmentFactory(this)

    /**
     * Throws IllegalArgumentException with the given message when rootFragmentClz is null.
     */
    private val requireRootFragmentClazz: Class<out SafFragment>
        get() = requireNotNull(rootFragmentClz) { "rootFragmentClz should be filled when saf enabled." }

    open fun createSafLifecycleRegistry(): LifecycleState = SafActivityLifecycleRegistry(this)

    /**
     * Final, so subclasses swap the registry only through createSafLifecycleRegistry. The first
     * read creates the registry and later reads reuse it.
     */
    final override val lifecycle: Lifecycle get() {
        if (internalLifecycleRegistry == null) {
            internalLifecycleRegistry = createSafLifecycleRegistry()
        }
        return requireNotNull(internalLifecycleRegistry)
    }

    /**
     * Reports a direct call of an activity method that should go through the fragment instead.
     * Throws only when the registry is enabled, [callBaseFirst] is set and [reportOnly] is not.
     */
    @JvmOverloads
    fun throwSAFLifecycleCheckException(
        lifeMethod: String,
        callBaseFirst: Boolean = true,
        reportOnly: Boolean = true,
        lifeMsg: String = ""
    ) {
        // The message and exception are built on every call, even on paths that only report them.
        val msg = "Don't call $lifeMethod directly in SingleActivity: ${javaClass.name}, use " +
                "fragment's method$lifeMsg " + null
        val e = RuntimeException(msg)
        // Outcome: with the registry null or disabled, report; with callBaseFirst false, report;
        // with reportOnly true, report; otherwise throw. With the defaults (true, true) it never
        // throws. isDestroyed passes callBaseFirst=false, so it only ever reports.
        if (internalLifecycleRegistry?.isEnabled() == true) {
            if (!callBaseFirst) {
                ErrorReporter.report(e)
                return
            }
            if (reportOnly) {
                ErrorReporter.report(e)
            } else {
                throw e
            }
        } else {
            ErrorReporter.report(e)
        }
    }

    override fun finish() {
        if (!enableSAF) {
            super.finish()
            return
        }
        internalLifecycleRegistry?.let {
            // Once the registry says the FINISH stage is ready, a direct finish() call is reported
            // before the finish still proceeds.
            if (it.isStateReady(LifecycleFlag.FINISH)) {
                throwSAFLifecycleCheckException("activity.finish")
            }
        }

        // The strict-mode service brackets super.finish with begin and end calls, fetching the
        // service separately for each.
        StrictModeServiceHolder.getService().beginFinish()
        super.finish()
        val service: IStrictModeService = StrictModeServiceHolder.getService()
        internalLifecycleRegistry?.tag
        service.endFinish()
    }

    override fun finishLastPage() {
        SceneDecoupleUtils.finishLastPage(this)
    }

    open fun getActivityName(): String {
        return javaClass.simpleName
    }

    override fun provideSAFActivityCallBack(): SAFActivityCallBack {
        return callback
    }

    private val safViewModelStore: ViewModelStore by lazy(SafViewModelStoreProvider(this))

    override val viewModelStore: ViewModelStore get() {
        return safViewModelStore
    }

    /**
     * Intent extras that are missing or unreadable become an empty Bundle. The NavigationScene in
     * the returned pair is ignored here because initSceneEnvironment already stores it in
     * navigationScene.
     */
    fun initScene() {
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("initScene start").text())
        event.initSceneStartTime = System.currentTimeMillis()
        val pair = initSceneEnvironment(SAFFragmentRootScene::class.java, safeGetExtras(intent) ?: Bundle())
        val sceneEnvironment = pair.second
        val endMessage = stringBuilder().append("initScene end: ").append(rootSAFSceneWrapper).text()
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append(endMessage).text())
        runWithLifecycle(LifecycleFlag.MAIN) {
            sceneLifecycleDispatcher = sceneEnvironment
        }
    }

    /**
     * containerId defaults to R.id.t9v, the same id onCreate gives the root FrameLayout, so the
     * dispatcher attaches scenes to that view.
     */
    private fun initSceneEnvironment(
        rootSceneClass: Class<out SAFFragmentRootScene>,
        arguments: Bundle,
        containerId: Int = R.id.t9v
    ): Pair<NavigationScene?, SceneLifecycleCallbacks> {
        // Flag shared with the root scene component factory.
        val firstCreate = Ref.BooleanRef()
        // Starts true and is shared by reference with RootSceneComponentFactory, which can change
        // it across calls.
        firstCreate.element = true
        val rootSceneFactory = RootSceneFactory(this)
        // The root scene is built even in navigation mode, where it is handed to the component
        // factory. The cast throws ClassCastException if the factory returns another type.
        val rootScene = rootSceneFactory.invoke() as SAFFragmentRootScene
        var newNavigationScene: NavigationScene? = null
        if (enableNavigation) {
            val options = NavigationOptions(arguments, rootSceneClass)
            options.drawWindowBackground = false
            options.fixSceneWindowBackground = false
            options.supportRestore = true
            options.autoRecycleInvisibleScenesThreshold = autoRecycleInvisibleScenesThreshold
            options.sceneBackgroundResId = 0
            // isolateDecorView is set only when the experiment value equals ENABLED; any other
            // value leaves the default.
            if (IsolateDecorViewExperiment.lazyValue.value.toInt() == IsolateDecorViewExperiment.ENABLED) {
                options.isolateDecorView = true
            }
            options.usePostInLifecycle = true
            options.useIdleWhenStop = true
            options.lazyLoadUnnecessaryView = true
            options.mergeNavigationSceneView = true
            if (enableNavigationSceneReuseActivityView) {
                options.reuseOutsideView = true
            }
            // These are process-wide globals, overwritten from the settings every time a
            // navigation-enabled activity is created.
            SceneGlobalConfig.lifecycleOptimizationEnabled = SceneLifecycleOptimizationSetting.lazyValue.value
            SceneGlobalConfig.viewOptimizationEnabled = SceneViewOptimizationSetting.lazyValue.value
            SceneGlobalConfig.stateOptimizationEnabled = SceneStateOptimizationSetting.lazyValue.value
            options.optimizeSceneSwitch =
                SceneSwitchOptimizationExperiment.lazyValue.value.toInt() == SceneSwitchOptimizationExperiment.ENABLED
            options.optimizeSceneLayout =
                SceneLayoutOptimizationExperiment.lazyValue.value.toInt() == SceneLayoutOptimizationExperiment.ENABLED
            if (enableUseNavigationSceneWindowFocusChangedDispatch) {
                options.useWindowFocusChangedDispatch = true
            }
            // Setting the activity's class loader lets parcelable values in the arguments be
            // unmarshalled when the scene reads them.
            val sceneArguments = options.toBundle()
            sceneArguments.classLoader = classLoader
            val scene = NavigationScene()
            // The reuse pool is created once per process, guarded by ScenePoolHolder.initialized,
            // and then attached to every new NavigationScene. The throw fires only if this fresh
            // scene already has a pool.
            if (ScenePoolSetting.lazyValue.value) {
                application
                if (!ScenePoolHolder.initialized) {
                    ScenePoolHolder.initialized = true
                    val creator = SceneCreator()
                    ScenePoolHolder.pool = SceneReusePool(creator)
                }
                val pool = ScenePoolHolder.pool
                if (pool != null) {
                    if (scene.LLJJJJ != null) {
                        throw IllegalArgumentException("ReusePool has been setup")
                    }
                    scene.LLJJJJ = pool
                }
            }
            // Replaces a process-wide instrumentation handler each time a navigation scene is set
            // up.
            SceneInstrumentation.instance.handler = SafSceneInstrumentationHandler()
            if (ConfigChangesExperiment.lazyValue.value.toInt() == ConfigChangesExperiment.ENABLED && configChangesAllowList != 0) {
                scene.LLJZ = configChangesAllowList
            }
            scene.mArguments = sceneArguments
            // The options bundle must name a root scene class. A null or empty name throws
            // IllegalArgumentException before any component factory is set.
            val rootSceneName = sceneArguments.getString("extra_rootScene")
            if (rootSceneName == null || rootSceneName.length == 0) {
                throw IllegalArgumentException("Create NavigationScene but there is no RootSceneClass in argument")
            }
            scene.LLJ = RootSceneComponentFactory(firstCreate, rootScene, rootSceneFactory)
            if (enableNavigationSceneReuseActivityView) {
                scene.LLJLLIL = false
            }
            // Either a recycle threshold above 0 or the setting turns on scene.LLJLLL. Setting it
            // twice throws IllegalStateException.
            if (autoRecycleInvisibleScenesThreshold > 0f || RestoreStateInLifecycleSetting.lazyValue.value) {
                if (scene.LLJLLL) {
                    throw IllegalStateException("setRestoreStateInLifecycle has already setup")
                }
                scene.LLJLLL = true
            }
            // Assigned before onSceneReady, so ready-callbacks that read navigationScene already
            // see it.
            navigationScene = scene
            // In multi-page mode, readiness and child-lifecycle registration happen here. In
            // single-page mode they wait for onRootScenePreCreate.
            if (!onlyOnePageWhenNavigationOpen()) {
                onSceneReady()
                scene.registerChildSceneLifecycleCallbacks(SceneLifecycleDispatcher, false)
            }
            newNavigationScene = scene
        }
        // Exactly one of fragmentHost and navigationActivity is non-null, depending on
        // enableNavigation.
        val fragmentHost = if (enableNavigation) null else SafFragmentHost(this)
        val navigationActivity = if (enableNavigation) this else null
        // Without navigation, rootSAFSceneWrapper and its scene must already be set when this
        // runs, or requireNotNull throws IllegalArgumentException.
        val rootContainerScene: Scene = if (!enableNavigation || newNavigationScene == null) {
            requireNotNull(rootSAFSceneWrapper?.scene)
        } else {
            newNavigationScene
        }
        val dispatcher = SceneEnvironmentDispatcher(
            containerId, fragmentHost, navigationActivity, rootContainerScene, NoOpSceneCallback, getStateSaveStrategy()
        )
        return Pair(newNavigationScene, dispatcher)
    }

    override fun recreate() {
        if (!enableSAF) {
            super.recreate()
            return
        }
        // Marks the recreation so configuration changes arriving before the new onCreate are not
        // forwarded to scenes.
        inRecreating = true
        super.recreate()
    }

    override fun onBackPressed() {
        if (!enableSAF) {
            super.onBackPressed()
            return
        }
        // Order of handlers: the dynamic parent's root fragment, then a navigation pop in
        // multi-page mode or the root wrapper otherwise. Only if none consumes the event does the
        // activity's default run.
        if (getDynamicParentRootFragment()?.onBackPressed() == true) {
            return
        }
        val navigationScene = navigationScene
        if (navigationScene != null && !onlyOnePageWhenNavigationOpen()) {
            if (navigationScene.LLLLLL(findRootSceneWrapper(this)?.buildPopOptions())) {
                return
            }
        } else {
            if (rootSAFSceneWrapper?.onBackPressed() == true) {
                return
            }
        }
        // Bumps the registry's FINISH counter before super.onBackPressed, which may go on to call
        // finish().
        internalLifecycleRegistry?.increment(LifecycleFlag.FINISH)
        super.onBackPressed()
    }

    override fun isDestroyed(): Boolean {
        if (!enableSAF) {
            return super.isDestroyed()
        }
        internalLifecycleRegistry?.let {
            if (it.isStateReady(LifecycleFlag.IS_DESTROY)) {
                // callBaseFirst=false makes this path report only, never throw.
                throwSAFLifecycleCheckException("activity.isDestroyed", false)
            }
        }
        StrictModeServiceHolder.getService().beginIsDestroyed()
        val result = super.isDestroyed()
        val service: IStrictModeService = StrictModeServiceHolder.getService()
        internalLifecycleRegistry?.tag
        service.endIsDestroyed()
        return result
    }

    override fun isFinishing(): Boolean {
        if (!enableSAF) {
            return super.isFinishing()
        }
        internalLifecycleRegistry?.let {
            // Same report-only check as isDestroyed, then the base result wrapped in strict-mode
            // begin and end calls.
            if (it.isStateReady(LifecycleFlag.IS_FINISHING)) {
                throwSAFLifecycleCheckException("activity.isFinishing", false)
            }
        }
        StrictModeServiceHolder.getService().beginIsFinishing()
        val result = super.isFinishing()
        val service: IStrictModeService = StrictModeServiceHolder.getService()
        internalLifecycleRegistry?.tag
        service.endIsFinishing()
        return result
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        if (!enableSAF) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        navigationScene?.let {
            // Applies only when scene.LLJLLL is set. If the scene returned by LLLLIIIILLL() is in
            // state NONE while the navigation scene is not, LLLJL is called with the navigation
            // scene's state before the result is dispatched.
            if (it.LLJLLL) {
                it.LLLLIIIILLL()?.apply {
                    if (mState == SceneState.NONE && it.mState != SceneState.NONE) {
                        it.LLLJL(it.mState)
                    }
                }
            }
        }
        // A true result from the root wrapper consumes the result. Null or false falls through to
        // the activity's default handling.
        var dispatchResult = findRootSceneWrapper(this)?.onResult(requestCode, resultCode, data)
        if (dispatchResult == true) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!enableSAF) {
            super.onConfigurationChanged(newConfig)
            return
        }
        // When the experiment is enabled, the navigation scene gets a copy of the configuration.
        // The base call and the root SafScene always receive newConfig itself.
        val config = if (ConfigChangesExperiment.lazyValue.value.toInt() == ConfigChangesExperiment.ENABLED) {
            Configuration(newConfig)
        } else {
            newConfig
        }
        super.onConfigurationChanged(newConfig)
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onConfigurationChanged").text())
        if (inRecreating) return
        if (navigationScene == null) {
            findRootSceneWrapper(this)?.let {
                if (it is SafScene) {
                    it.onConfigurationChanged(newConfig)
                }
            }
        } else {
            navigationScene?.onConfigurationChanged(config)
        }
    }

    /**
     * Order matters: initScene, then dispatchSceneCreated to filter the state, then super.onCreate
     * with the filtered state, then the content view, view reuse, view-created and
     * activity-created dispatch. navigationSceneReuseActivityView must run before
     * dispatchSceneCreateView, because it throws once the scene has a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!enableSAF) {
            super.onCreate(savedInstanceState)
            return
        }
        inRecreating = false
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onCreate Start ").append(customDispatch).append(" , ").append(enableSAF).text())
        if (savedInstanceState != null) {
            // A non-null bundle means the activity is being recreated; this is recorded on the
            // event, and the configuration check runs only when the monitor setting is on.
            event.isRecreate = true
            if (SafConfigurationMonitorSetting.lazyValue.value) {
                checkConfigurationChange(savedInstanceState)
            }
        }
        if (!customDispatch) {
            initScene()
            dispatchSceneCreated(savedInstanceState)
            super.onCreate(safSavedInstanceState)
            // The FrameLayout gets R.id.t9v so that it matches the container id the scene
            // environment was built with.
            val rootView = FrameLayout(this)
            val viewId = R.id.t9v
            rootView.setId(viewId)
            setContentView(rootView)
            navigationSceneReuseActivityView(rootView)
            dispatchSceneCreateView()
            dispatchSceneActivityCreated()
        } else {
            super.onCreate(safSavedInstanceState)
        }
        println("SAFActivity: $this,  onCreate End")
    }

    // Reports which configuration fields changed since the state was saved.
    private fun checkConfigurationChange(savedInstanceState: Bundle) {
        // Compares the configuration saved under tt_saf_configuration with the current resources
        // configuration. The bitmask from diff is logged in hex; for example, an orientation-only
        // change sets CONFIG_ORIENTATION (0x80) and logs "80". The described diff is sent as
        // top_page in the monitor event.
        val oldConfig = resources.configuration
        val oldNewConfig = savedInstanceState.getParcelable<Configuration>("tt_saf_configuration")
        if (oldConfig != null && oldNewConfig != null) {
            val diff = oldNewConfig.diff(oldConfig)
            val diffStr = diff.describe()
            val message = "restart due to config changed (${Integer.toHexString(diff)}): $diffStr"
            println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append(message).text())
            val params = JSONObject()
            params.put("is_recreate", 5)
            params.put("top_page", diffStr)
            AppLogNewUtils.onEventV3("main_activity_saf_recreate_monitor", params)
        }
    }

    fun dispatchSceneCreated(savedInstanceState: Bundle?) {
        event.sceneCreatedStartTime = System.currentTimeMillis()
        // Only on API 28 and 29: if the saved state claims a scene argument bundle but lacks one,
        // the claim is cleared so the saved state no longer refers to a missing bundle.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            val hasArgument =
                savedInstanceState?.getBoolean("bd-scene-nav:scene_argument_has") == true
            if (hasArgument) {
                val arguments = savedInstanceState?.getBundle("bd-scene-nav:scene_argument")
                if (arguments == null) {
                    savedInstanceState?.putBoolean("bd-scene-nav:scene_argument_has", false)
                }
            }
        }
        var currentSafSavedInstanceState = savedInstanceState
        // The saved state is kept only if it was written with the SAF tag true and the navigation
        // and delegate flags match the current ones. For example, state saved with
        // enableNavigation true and restored with false becomes null. A null bundle also yields
        // null, since every check then fails.
        if (!enableSAF || savedInstanceState?.getBoolean("saf:onSaveInstanceState_TAG", false) != true) {
            currentSafSavedInstanceState = null
        }
        if (savedInstanceState?.getBoolean("saf:onSaveInstanceState_navigation_TAG", false) != enableNavigation) {
            currentSafSavedInstanceState = null
        }
        if (savedInstanceState?.getBoolean("saf:onSaveInstanceState_use_delegateFM_TAG", false) != isDelegateFragmentManager()) {
            currentSafSavedInstanceState = null
        }
        safSavedInstanceState = currentSafSavedInstanceState
        // The dispatcher receives the filtered state, not the raw one, so scenes never restore
        // state written under a different mode.
        sceneLifecycleDispatcher?.onCreate(this, safSavedInstanceState)
        if (event.sceneCreatedStartTime != -1L) {
            event.sceneCreatedCost = System.currentTimeMillis() - event.sceneCreatedStartTime
        }
    }

    fun dispatchSceneCreateView() {
        // Forwards the view-created step once the content view exists; this is a no-op before
        // initScene assigns the dispatcher.
        sceneLifecycleDispatcher?.onViewCreated()
    }

    fun dispatchSceneActivityCreated() {
        event.activityCreatedStartTime = System.currentTimeMillis()
        // Times the activity-created forward and stores its cost on the event.
        sceneLifecycleDispatcher?.onActivityCreated()
        if (event.activityCreatedStartTime != -1L) {
            event.activityCreatedCost = System.currentTimeMillis() - event.activityCreatedStartTime
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        if (!enableSAF) {
            super.onNewIntent(newIntent)
            return
        }
        // super runs first. Unless the scene handles new intents itself, the root SafScene gets
        // the new extras, which may be null if they cannot be read.
        super.onNewIntent(newIntent)
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onNewIntent").text())
        if (!dispatchOnNewIntentByScene) {
            val scene = findRootSceneWrapper(this)
            if (scene is SafScene) {
                scene.onNewIntent(safeGetExtras(newIntent))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (!enableSAF) {
            super.onSaveInstanceState(outState)
            return
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onSaveInstanceState Start").text())
        super.onSaveInstanceState(outState)
        // The dispatcher saves scene state before the three flags are added. dispatchSceneCreated
        // reads those flags back on the next create.
        sceneLifecycleDispatcher?.onSaveInstanceState(outState)
        outState.putBoolean("saf:onSaveInstanceState_TAG", enableSAF)
        outState.putBoolean("saf:onSaveInstanceState_navigation_TAG", enableNavigation)
        outState.putBoolean("saf:onSaveInstanceState_use_delegateFM_TAG", isDelegateFragmentManager())
        // Throws if the scene state claims an argument bundle but none was stored, rather than
        // saving state that cannot be restored.
        if (enableSAF && outState.getBoolean("bd-scene-nav:scene_argument_has") &&
            outState.getBundle("bd-scene-nav:scene_argument") == null
        ) {
            throw IllegalStateException("meet exception to store the Scene arguments when onSavedInstanceState")
        }
        if (SafConfigurationMonitorSetting.lazyValue.value) {
            // Saves the current configuration for checkConfigurationChange to compare against
            // after recreation.
            TryOnTargetToOn.putParcelable(outState, "tt_saf_configuration", resources.configuration)
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onSaveInstanceState End").text())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions:
        Array<String>, grantResults: IntArray
    ) {
        // Passes the call and its arguments to the interceptor first. When it reports intercepted,
        // neither the fragment nor the base activity sees the result.
        if (ApiCallInterceptor().preInvoke(
                11051, "com/bytedance/ies/foundation/saf/SAFTikTokActivity",
                "onRequestPermissionsResult", this, arrayOf<Any?>(requestCode, permissions, grantResults), "void",
                ApiCallExtraInfo(
                    false,
                    "(I[Ljava/lang/String;[I)V",
                    ApiCallToken("dzBzEgAjS8/YVFkiQFyNY/5Yo2Rd7j/xaP3wGqYFF+Blw/+NlbA6m+sjr1FR62AnW4g=", null)
                )
            ).intercepted
        ) {
            return
        }
        // The current fragment gets the result before the base activity does.
        val currentFragment = findCurrentFragment(this)
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult2(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        if (!enableSAF) {
            super.onStart()
            return
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onStart Start").text())
        super.onStart()
        // Timing starts after super.onStart, so the recorded cost covers only the scene dispatch.
        event.onStartStartTime = System.currentTimeMillis()
        sceneLifecycleDispatcher?.let {
            it.onStarted()
        }
        if (event.onStartStartTime != -1L) {
            event.onStartCost = System.currentTimeMillis() - event.onStartStartTime
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onStart End").text())
    }

    private val currentSafFragment: SafFragment?
        get() = findCurrentFragment(this)

    override fun onResume() {
        if (!enableSAF) {
            super.onResume()
            return
        }

        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onResume Start").text())
        super.onResume()
        event.onResumeStartTime = System.currentTimeMillis()
        sceneLifecycleDispatcher?.onResumed()
        if (event.onResumeStartTime != -1L) {
            // Reads isFirstResume and then clears it, so only the first resume report carries
            // true. The report is built on a background executor, off the main thread.
            val isFirstResume = event.isFirstResume
            event.isFirstResume = false
            event.onResumeCost = System.currentTimeMillis() - event.onResumeStartTime
            ThreadPoolHelper.getBackgroundExecutor().execute(ResumeEventReportTask(event, isFirstResume))
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onResume End").text())
    }

    override fun onPause() {
        if (!enableSAF) {
            super.onPause()
            return
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onPause Start").text())
        super.onPause()
        // Scenes are paused after the base onPause.
        sceneLifecycleDispatcher?.onPaused()
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onPause End").text())
    }

    override fun onStop() {
        if (!enableSAF) {
            super.onStop()
            return
        }

        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onStop Start").text())
        // The base onStop only runs inside the registry's IS_FINISHING stage.
        internalLifecycleRegistry?.let {
            it.runInStage(LifecycleFlag.IS_FINISHING) {
                super.onStop()
            }
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onStop End").text())
    }

    override fun onDestroy() {
        if (!enableSAF) {
            super.onDestroy()
            return
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onDestroy Start").text())
        // The base onDestroy only runs inside the registry's IS_FINISHING stage.
        internalLifecycleRegistry?.let {
            // If the registry is null, the stage wrapper is skipped along with the base call
            // inside it.
            it.runInStage(LifecycleFlag.IS_FINISHING) {
                super.onDestroy()
            }
        }
        println(stringBuilder().append("SAFActivity: ").append(this).append(",  ").append("onDestroy End").text())
    }

    override fun getRootPageContextConfig(): SAFContextThemeConfig? {
        return null
    }

    open fun getStateSaveStrategy(): StateSaveStrategy {
        // By default, scene state is saved with the activity's class loader; subclasses may return
        // another strategy.
        return ClassLoaderStateSaveStrategy(classLoader)
    }

    override fun getSupportFragmentManager(): FragmentManager {
        // Resolution order: without SAF, the base manager; with navigation or delegate mode, the
        // lazily built delegate; otherwise the root wrapper scene's manager when that scene is a
        // FragmentSceneWrapper, else the base manager.
        return when {
            !enableSAF -> super.getSupportFragmentManager()
            enableNavigation -> delegateFragmentManager
            isDelegateFragmentManager() -> delegateFragmentManager
            else -> {
                val rootScene = rootSAFSceneWrapper?.scene
                if (rootScene is FragmentSceneWrapper) rootScene.fragmentManager else super.getSupportFragmentManager()
            }
        }
    }

    /**
     * When true, the navigation scene hosts a single page. Back presses then go to the root
     * wrapper, and readiness waits for onRootScenePreCreate.
     */
    open fun onlyOnePageWhenNavigationOpen(): Boolean {
        return false
    }

    /**
     * Its value is saved with the state and compared on restore, so overriding it invalidates
     * state saved under the old value.
     */
    override fun isDelegateFragmentManager(): Boolean {
        return false
    }

    override fun migrateDarkModeImplToFragment(): Boolean {
        return false
    }

    override fun migrateImmersiveBarImplToFragment(): Boolean {
        return false
    }

    /**
     * Built on first use by getSupportFragmentManager. originSupportFragmentManager bypasses that
     * override and always returns the base manager.
     */
    private val delegateFragmentManager: FragmentManager by lazy(NavigationFragmentProvider(this))
    val originSupportFragmentManager: FragmentManager
        get() = super.getSupportFragmentManager()

    /**
     * Runs the function immediately on the calling thread if the environment is ready. Otherwise
     * it is queued until onSceneReady runs it.
     */
    fun onSceneEnvironmentReady(function: () -> Unit) {
        if (sceneEnvironmentInited) {
            function()
        } else {
            sceneEnvironmentCbs.add(function)
        }
    }

    override fun getDynamicParentRootFragment(): SafFragment? {
        // Null unless a dynamic parent scene with a child scene is set; that child's content scene
        // takes back presses first.
        return dynamicParentScene?.childScene?.contentScene
    }

    override fun beforeNavigating(currentScene: Scene?, targetScene: Scene?) {
        // A value of 0 or less skips all boosting. Each bit of flags() enables one action, and
        // each action receives this value. For example, flags() = 5 applies the CPU boost with
        // big-core binding and the priority change, but no GC or JIT blocking.
        val valueInt = NavigationBoostFlag.lazyValue.value.toInt().toLong()
        if (valueInt > 0) {
            SystemClock.uptimeMillis()
            val handler = BPEAHandler(Looper.getMainLooper())
            if ((flags() and 1) == 1) {
                JatoXL.tryCpuBoost(valueInt)
                CpusetManager.bindBigCore()
                // Posts ResetCoreBindRunnable through postBoost with the same value on a
                // main-looper handler.
                TryOnTargetToOn.postBoost(valueInt, handler, ResetCoreBindRunnable.INSTANCE)
            }

            if ((flags() and 4) == 4) {
                JatoXL.setPriority(-20)
            }

            if ((flags() and 2) == 2) {
                JatoXL.requestBlockGc(valueInt)
            }

            if ((flags() and 8) == 8) {
                JitBlock.lightJitBlockStart()
                // Posts JitBoostHandlerTask through postBoost with the same value on the
                // main-looper handler.
                TryOnTargetToOn.postBoost(valueInt, handler, JitBoostHandlerTask.INSTANCE)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        findCurrentFragment(this)?.apply {
            // The fragment returns a nullable result. A non-null value is returned as-is and the
            // activity's own dispatch is skipped; null falls back to super.
            return dispatchTouchEvent(ev) ?: super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        findCurrentFragment(this)?.apply {
            // Same rule for key events: a non-null fragment result wins, and null falls back to
            // the activity.
            return dispatchKeyEvent(event) ?: super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (!enableSAF) {
            return super.onKeyUp(keyCode, event)
        }
        // The dynamic parent scene takes precedence over the current navigation scene.
        val topScene = dynamicParentScene?.childScene ?: (navigationScene?.LLLLIIIILLL() ?: return super.onKeyUp(keyCode, event))
        // Unlike onKeyDown and onKeyLongPress, key-up is forwarded only to a scene at least
        // STARTED. A null result from the scene falls back to super.
        if (!topScene.shouldSkip() && topScene.mState >= SceneState.STARTED) {
            (topScene as? SceneHost4)?.onActivityKeyUp(keyCode, event)?.let {
                return it
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (!enableSAF) {
            return super.onKeyLongPress(keyCode, event)
        }
        val topScene = dynamicParentScene?.childScene ?: (navigationScene?.LLLLIIIILLL() ?: return super.onKeyLongPress(keyCode, event))
        // No state check here: any non-skipped top scene that is a SceneHost4 may handle the long
        // press.
        if (!topScene.shouldSkip()) {
            (topScene as? SceneHost4)?.onActivityKeyLongPress(keyCode, event)?.let {
                return it
            }
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!enableSAF) {
            return super.onKeyDown(keyCode, event)
        }
        val topScene = dynamicParentScene?.childScene ?: (navigationScene?.LLLLIIIILLL() ?: return super.onKeyDown(keyCode, event))
        // A non-null result from the top SceneHost4 is returned; a null result or a non-host scene
        // falls back to super.
        if (!topScene.shouldSkip()) {
            (topScene as? SceneHost4)?.onActivityKeyDown(keyCode, event)?.let {
                return it
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onUserLeaveHint() {
        // The current fragment is notified before the base activity.
        findCurrentFragment(this)?.onUserLeaveHint()
        super.onUserLeaveHint()
    }

    companion object {
        /**
         * Reads the intent extras, returning null when they cannot be read.
         */
        @JvmStatic
        fun safeGetExtras(intent: Intent?): Bundle? = try {
            intent?.extras
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Acts only when the navigation options ask to reuse the outside view. It requires a
     * FrameLayout root, arguments already set, and no scene view yet; otherwise it throws. On
     * success it hands rootView to scene.LLJJ and sets scene.LLJJI to true.
     */
    fun navigationSceneReuseActivityView(rootView: View) {
        navigationScene?.let {
            val arguments: NavigationOptions? = it.LLLLIILLL()
            if (arguments != null && arguments.reuseOutsideView) {
                if (rootView !is FrameLayout) {
                    throw IllegalArgumentException("NavigationScene reuse view should be FrameLayout")
                }
                val scene = navigationScene
                if (scene != null) {
                    if (scene.mArguments == null) {
                        throw IllegalStateException("NavigationScene don't have any arguments, you should invoke after setArguments")
                    }
                    if (!scene.LLLLIILLL().reuseOutsideView) {
                        throw IllegalStateException("You should invoke NavigationSceneOptions.setReuseOutsideView(true) at first")
                    }
                    if (scene.mView != null) {
                        throw IllegalStateException("NavigationScene have created its view, you should invoke before onCreateView")
                    }
                    scene.LLJJ = rootView
                    scene.LLJJI = true
                }
            }
        }
    }
}
