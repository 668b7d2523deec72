/*
 * An abstract main activity that hands most host calls to the main root fragment found by
 * RootFragmentFinder; when the root is some other fragment, mrfOrCrash reports a message and
 * callers fall back to null or a default. onCreate runs onCreateBody, which picks the saved bundle
 * to restore and dispatches scene creation around super.onCreate. That bundle is either the one
 * supplied by the system, one cleared because it was saved with merge search that is now off, or
 * one parked in SavedStateCache by onSaveInstanceState. Assets, resources, theme and system
 * services come from resourceOptComponent first. finish and finishLastPage may close a single
 * page, or swap the root back to MainRootFragment, instead of ending the activity.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.aweme.base.IContentSecurityAbility
import com.ss.android.ugc.aweme.main.MainRootFragment
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.spi.IHomeTabSavedStateService

abstract class SafMainActivityBase : SafActivity2(),
    ActivityMarker,
    AdPageView,
    InflaterProvider,
    ActivityKeyListenerRegistry,
    PausableView,
    ItemMarker,
    ActivityMarkerExtra,
    AnnotatedMarker {

    override val dispatchOnNewIntentByScene: Boolean = true

    override val customDispatch: Boolean = true

    override val enableSAF: Boolean = true

    /**
     * Read once when the instance is built. onSaveInstanceState writes it into the bundle, and
     * onCreateBody discards a bundle saved with it true once it is false.
     */
    private val enableMergeSearch: Boolean = SAFHelper.isMergeSearchEnabled()

    override var rootFragmentClz: Class<out SafFragment> = MainRootFragment::class.java

    /**
     * Starts as the superclass default; replaceRoot always sets it together with rootFragmentClz.
     */
    override var rootFragmentFactory: () -> SafFragment = super.rootFragmentFactory

    /**
     * Builds the container view that onCreateBody installs right after super.onCreate.
     */
    private val mainActivityProxy: MainActivityProxy = MainActivityFactory.createActivityProxy()

    /**
     * Lazily built from this activity and returned by legacyTrackers(). The attach, create,
     * resume, new-intent and touch hooks run only when it is non-null, while replaceRoot does
     * nothing when it is non-null.
     */
    private val mainLegacyTrackers: LegacyTrackers? by lazy(MainLegacyTrackersInitializer(this))

    @Volatile
    private var backendMainSAFConfigurations: List<TabTarget>? = null

    // Created on first access, guarded by double-checked locking.
    val mainSAFConfigurations: List<TabTarget>
        get() {
            // Fast path: once set, the list is returned without locking.
            backendMainSAFConfigurations?.let { return it }
            synchronized(this) {
                // Re-checked under the lock so that two threads passing the first check together
                // build only one list.
                backendMainSAFConfigurations?.let { return it }
                // The list has one HomeTabTarget, so navigateAccordingConfiguration can match only
                // that target's key.
                val created: List<TabTarget> = mutableListOf(HomeTabTarget())
                backendMainSAFConfigurations = created
                return created
            }
        }

    /**
     * Read once; isDelegateFragmentManager returns it, and that choice decides which manager
     * getSupportFragmentManager hands out.
     */
    private val isEnableFragmentManagerRefactor: Boolean = FragmentManagerRefactorSetting.isEnabled()

    override val autoRecycleInvisibleScenesThreshold: Float = SceneRecycleSetting.threshold()

    override val enableNavigation: Boolean = true

    /**
     * True only when the setting equals REUSE_ACTIVITY_VIEW.
     */
    override val enableNavigationSceneReuseActivityView: Boolean =
        NavigationSceneReuseSetting.value == NavigationSceneReuseSetting.REUSE_ACTIVITY_VIEW

    // keyboard, keyboardHidden, navigation, orientation, screenLayout, uiMode, screenSize, smallestScreenSize
    override val configChangesAllowList: Int = 4080

    override val enableUseNavigationSceneWindowFocusChangedDispatch: Boolean = true

    /**
     * Lazily created. It takes the numbered event reports from the lifecycle methods and holds
     * recreateTag, which onCreateBody sets and navigateAccordingConfiguration reads.
     */
    val events: SafRecreateMonitor by lazy(MainActivityEventsInitializer(this))

    /**
     * Created eagerly with this activity, before any getter below can ask it for assets,
     * resources, theme or services.
     */
    val resourceOptComponent: SafHostActivity = ResourceOptComponentFactory.create(this)

    /**
     * Allocated only on the first register or unregister call.
     */
    private val activityOnKeyDownListeners: ArrayList<FlexibleKeyDownListener> by lazy {
        ArrayList<FlexibleKeyDownListener>()
    }

    /**
     * Filled by getInflater on its first call and reused after that.
     */
    private var asyncInflater: SugViewProvider? = null

    @JvmField
    var contentSecurityAbility: IContentSecurityAbility? = null

    /**
     * Set by onConfigurationChanged when dark mode differs from prevIsInDark, and cleared at the
     * start of recreate.
     */
    internal var mainDarkChanged: Boolean = false

    /**
     * Cached by createSafLifecycleRegistry so that repeated calls return the same registry.
     */
    private var mainLifecycleRegistryWrapper: LifecycleState? = null

    /**
     * This class only reads it: onConfigurationChanged compares the current dark mode against it.
     */
    internal var prevIsInDark: Boolean = false

    /**
     * Runs the same three steps, in the same order, that onCreateBody runs after super.onCreate:
     * install the proxy's container view, then dispatch create-view, then activity-created.
     */
    private fun createMainContainerView(savedInstanceState: Bundle?) {
        navigationSceneReuseActivityView(mainActivityProxy.createContainerView(this))
        dispatchSceneCreateView()
        dispatchSceneActivityCreated()
    }

    /**
     * Prefixes the text with "[SAF-Merge]" and only reports it as a message; nothing here throws.
     */
    private fun safMainCrash(msg: String) {
        CrashReporter.reportMessage("[SAF-Merge] $msg")
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // All three must hold. With the setting at 1, or with no root fragment, a dark-mode switch
        // leaves mainDarkChanged untouched.
        if (SceneStateOptSetting.value >= 2
            && RootFragmentFinder.find(this) != null
            && ThemeUtils.isDarkMode(this) != prevIsInDark) {
            mainDarkChanged = true
        }
    }

    /**
     * A no-op while legacy trackers exist. A null wrapper keeps the current rootSAFSceneWrapper,
     * but the class and factory are still replaced.
     */
    fun <F : SafFragment> replaceRoot(rootFragmentClz: Class<F>, rootFragmentFactory: () -> F, rootSAFSceneWrapper: SAFFragmentRootScene?) {
        if (legacyTrackers() != null) return
        if (rootSAFSceneWrapper != null) {
            this.rootSAFSceneWrapper = rootSAFSceneWrapper
        }
        this.rootFragmentClz = rootFragmentClz
        this.rootFragmentFactory = rootFragmentFactory
    }

    /**
     * Takes the class from the reified F. The default null wrapper keeps the existing root scene
     * wrapper.
     */
    inline fun <reified F : SafFragment> replaceRoot(noinline rootFragmentFactory: () -> F, rootSAFSceneWrapper: SAFFragmentRootScene? = null) =
        replaceRoot(F::class.java, rootFragmentFactory, rootSAFSceneWrapper)

    /**
     * The hard cast throws when no root is found or the root is another type;
     * getMainSAFFragmentOrNull gives null instead.
     */
    @RequiresMainRoot
    fun getMainSAFFragment(): MainRootFragment = RootFragmentFinder.find(this) as MainRootFragment

    fun getMainSAFFragmentOrNull(): MainRootFragment? = RootFragmentFinder.find(this) as? MainRootFragment

    /**
     * Null when there is no main root, after mrfOrCrash has reported it.
     */
    override fun getCurFragment(): Fragment? = mrfOrCrash("getCurFragment")?.getCurFragment()

    /**
     * Empty string when there is no main root or the root returns null.
     */
    override fun getEnterFrom(): String = mrfOrCrash("getEnterFrom")?.getEnterFrom() ?: ""

    override fun getSupportFragmentManager(): FragmentManager {
        // A call after destruction is only reported as a stability event; a manager is still
        // returned.
        if (isDestroyed) {
            val params = EventParams()
            params.put(true, "isSupportFragmentManagerCalledWhenDestroyed")
            EventReporter.onEvent("stability_event", params.json)
        }
        // With the refactor flag on, the superclass's delegating manager is used, otherwise
        // originSupportFragmentManager.
        return if (isDelegateFragmentManager()) {
            super.getSupportFragmentManager()
        } else {
            originSupportFragmentManager
        }
    }

    override fun isDelegateFragmentManager(): Boolean = isEnableFragmentManagerRefactor

    /**
     * Goes through getMainSAFFragment, so it throws under the same conditions.
     */
    val mainSceneFragmentManager: FragmentManager get() = getMainSAFFragment().childFragmentManager

    /**
     * Creates the registry through MainActivityFactory on the first call only.
     */
    override fun createSafLifecycleRegistry(): LifecycleState {
        var current = mainLifecycleRegistryWrapper
        if (current == null) {
            current = MainActivityFactory.createLifecycleRegistry(this)
            mainLifecycleRegistryWrapper = current
        }
        return current
    }

    override fun attachBaseContext(newBase: Context) {
        // The legacy hook must run before super.attachBaseContext. After it, a mask of five
        // LifecycleFlag values OR-ed together is passed to the lifecycle's decrement, which
        // assumes the lifecycle is a LifecycleState.
        legacyTrackers()?.beforeAttachBaseContext()
        super.attachBaseContext(newBase)
        (lifecycle as LifecycleState).decrement(
            LifecycleFlag.MAIN.value
                or LifecycleFlag.GET_CURRENT_STATE.value
                or LifecycleFlag.ADD_OBSERVER.value
                or LifecycleFlag.LIVEDATA_OBSERVE.value
                or LifecycleFlag.VIEWMODEL_STORE.value)
        if (legacyTrackers() != null) {
            ActivityMonitor.endSection("main_act_attach", true)
        }
    }

    /**
     * The bundle in pic is settled before dispatchSceneCreated and super.onCreate, so the scenes,
     * the home tab state and the activity all restore from the same state.
     */
    open fun onCreateBody(savedInstanceState: Bundle?) {
        val tr = legacyTrackers()
        tr?.beforeCreate(savedInstanceState)
        IntentTracker.track(this, intent, "saf_main_on_create", false)

        initScene()

        var pic = savedInstanceState
        // A bundle saved with merge search on while it is now off is dropped, and the activity
        // starts fresh.
        if (pic != null && !enableMergeSearch && pic.getBoolean("saf:onSaveInstanceState_merge_search_TAG", false)) {
            pic = null
        }

        // With RecreateFlag on, the cache is cleared on every path. A system bundle wins.
        // Otherwise an id stored in the intent (0 when absent) picks the bundle cached by
        // onSaveInstanceState, and a missing entry gives null.
        if (RecreateFlag.enabled) {
            if (pic != null) {
                SavedStateCache.bundles.clear()
            } else {
                val actId = intent.getIntExtra("tt_saf_act_id", 0)
                if (actId != 0) {
                    pic = SavedStateCache.bundles[actId]
                    SavedStateCache.bundles.clear()
                } else {
                    SavedStateCache.bundles.clear()
                }
            }
        }

        if (tr != null) {
            ActivityMonitor.endSection("cold_boot_main_create_init_scene_duration", false)
            ActivityMonitor.beginSection("cold_boot_main_create_dispatch_scene_create_to_main_root_fragment", false)
        }

        // Scenes get the bundle before super.onCreate; the home tab service then restores from the
        // same bundle.
        dispatchSceneCreated(pic)
        pic?.let { IHomeTabSavedStateService.get()?.restoreState(it) }

        super.onCreate(pic)
        // Same order as createMainContainerView: container view, create-view dispatch,
        // activity-created dispatch.
        navigationSceneReuseActivityView(mainActivityProxy.createContainerView(this))
        dispatchSceneCreateView()
        dispatchSceneActivityCreated()

        // Runs only on restore. It reports the simple name of the last root fragment entry;
        // "a.b.MainRootFragment", for example, becomes "MainRootFragment".
        if (pic != null) {
            val events = events
            var savedFragments: List<SavedFragmentState> = emptyList()
            // A bundle that fails to parse leaves the list empty. recreateTag then
            // becomes null, but event 20 is still reported.
            runCatching {
                savedFragments = SavedFragmentStates.read(pic, FragmentStateClassLoader(events.activity.classLoader))
            }
            val fragmentNames = ArrayList<String>()
            for (state in savedFragments) {
                if (state.key == MainSceneKeys.ROOT_FRAGMENT) {
                    state.arguments?.getString("fragmentClass")?.substringAfterLast('.')?.let { fragmentNames.add(it) }
                }
            }
            events.recreateTag = fragmentNames.lastOrNull()
            events.report(20, events.recreateTag, null)
        }

        tr?.afterCreate()

        // Attached only after creation and the tracker's afterCreate have finished.
        StatusHolder.attach(this)
    }

    override fun recreate() {
        SafLogger.logActivity(this, "saf: MainActivity reCreate start")
        // Cleared before super.recreate; the root callbacks' onRecreate run after it, and a null
        // collection is skipped.
        mainDarkChanged = false
        super.recreate()
        MainRootCallbacksCollector.collectCallbacks(this)?.forEach {
            it.onRecreate()
        }
        SafLogger.logActivity(this, "saf: MainActivity reCreate end")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        SafLogger.logActivity(this, "saf: MainActivity onSaveInstanceState start")

        // With the setting at 1 or above, the navigation scene is called before the superclass
        // saves state.
        if (SceneStateOptSetting.value >= 1) {
            navigationScene?.LLLL()
        }

        super.onSaveInstanceState(outState)
        events.report(101, null, null)
        // Read back by onCreateBody to decide whether this bundle is kept.
        outState.putBoolean("saf:onSaveInstanceState_merge_search_TAG", enableMergeSearch)
        IHomeTabSavedStateService.get()?.saveState(this, outState)

        // Only when the nested registry bundle exists, BundleHelper.putBundle gets an empty Bundle
        // for its "android:support:fragments" key.
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let {
            BundleHelper.putBundle(it, "android:support:fragments", Bundle())
        }

        // Keeps the saved state in memory, keyed by this instance, for the next onCreate
        if (RecreateFlag.enabled) {
            // The identity hash of this instance is the key; putting it in the intent lets the
            // next onCreateBody find the cached bundle.
            val id = System.identityHashCode(this)
            intent = intent.putExtra("tt_saf_act_id", id)
            SavedStateCache.bundles[id] = outState
        }
    }

    override fun onResume() {
        // The exit call is made only when the enter call returned true, so the pair stays matched.
        val methodTracing = MethodIDManager.onMethodEnter(71646)
        legacyTrackers()?.beforeResume()
        super.onResume()
        if (methodTracing) MethodIDManager.onMethodExit()
    }

    /**
     * Pushes the target of the first configuration whose key matches, with the intent extras or an
     * empty bundle when reading them fails or yields null. Event 42 is reported first with
     * recreateTag and the deeplink return extra. No match does nothing.
     */
    fun navigateAccordingConfiguration(key: String) {
        for (it in mainSAFConfigurations) {
            if (it.getKey() != key) continue
            val bundle = (try { intent.extras } catch (e: Exception) { null }) ?: Bundle()
            val events = events
            val currentIntent = intent
            val deeplinkReturn = if (currentIntent != null) {
                try {
                    currentIntent.getStringExtra("extra_param_from_deeplink_return")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            events.report(42, events.recreateTag, deeplinkReturn)
            val factory = it.getLookupTable()
            navigationScene?.pushSafFragment(null, it.getTargetClass(), factory, -1, bundle)
            break
        }
    }

    override fun isPaused(): Boolean {
        val fragment = mrfOrCrash("isPaused")
        // Having no main root counts as paused.
        return fragment == null || fragment.isPaused()
    }

    override fun onlyOnePageWhenNavigationOpen(): Boolean {
        return OnePageNavigationSetting.value == OnePageNavigationSetting.ONLY_ONE_PAGE
    }

    override fun isDuoDualMode(): Boolean {
        return false
    }

    override fun migrateDarkModeImplToFragment(): Boolean {
        return true
    }

    override fun migrateImmersiveBarImplToFragment(): Boolean {
        return true
    }

    override fun splashOverShowMandatoryLoginPage() {
        // These forwarders do nothing beyond the crash report when there is no main root.
        mrfOrCrash("splashOverShowMandatoryLoginPage")?.splashOverShowMandatoryLoginPage()
    }

    override fun setVpEnableDispatchTouchEventCheck(enable: Boolean) {
        mrfOrCrash("setVpEnableDispatchTouchEventCheck")?.setVpEnableDispatchTouchEventCheck(enable)
    }

    override fun allowSwipeLeft(isAllow: Boolean) {
        mrfOrCrash("allowSwipeLeft")?.allowSwipeLeft(isAllow)
    }

    override fun isADShowing(): Boolean {
        val adShowing = mrfOrCrash("isADShowing")?.isADShowing()
        // False when there is no main root.
        return adShowing ?: false
    }

    override fun getMainHelper(): MainPageController? = mrfOrCrash("getCurFragment")?.getMainHelper()

    override fun mainPageOnFeed(): Boolean {
        val helper = mrfOrCrash("mainPageOnFeed")
        return helper?.mainPageOnFeed() ?: false
    }

    /**
     * Created on the first call with Int.MAX_VALUE passed through, then cached in asyncInflater.
     */
    override fun getInflater(): SugViewProvider {
        var inflater = asyncInflater
        if (inflater == null) {
            inflater = AsyncInflaterProvider.getAsyncInflater(this, Int.MAX_VALUE)
            asyncInflater = inflater
        }
        return inflater
    }

    /**
     * These getters use resourceOptComponent's value when it is non-null and otherwise fall back
     * to the activity's own.
     */
    override fun getAssets(): AssetManager = resourceOptComponent.getHostAssets() ?: super.getAssets()

    override fun setTheme(target: Int) {
        // The activity's theme is set first, then the host component is told the same id.
        super.setTheme(target)
        resourceOptComponent.setHostTheme(target)
    }

    override fun getSystemService(name: String): Any? = resourceOptComponent.getHostSystemService(name) ?: super.getSystemService(name)

    override fun getResources(): Resources = resourceOptComponent.getResources() ?: super.getResources()

    override fun getTheme(): Resources.Theme = resourceOptComponent.getTheme() ?: super.getTheme()

    override fun finishLastPage() {
        // Only when the root is not MainRootFragment and its container has backToMainOnLastPage. A
        // new MainRootFragment root is then pushed over the current root scene, the old scene is
        // removed, and the activity stays open.
        if (rootFragmentClz != MainRootFragment::class.java) {
            val naviScene = navigationScene
            if (naviScene != null) {
                val rootFragment = RootFragmentFinder.find(this)
                val currentRootScene = rootFragment?.getRootSceneWrapper()
                if (rootFragment != null && currentRootScene != null) {
                    val container = SafContainerFinder.find(rootFragment)
                    if (container is SafPageContainer && container.backToMainOnLastPage) {
                        val replaceRootFragmentClz = MainRootFragment::class.java
                        val replaceRootSAFSceneWrapper = SAFFragmentRootScene()
                        val factory = { MainRootFragment() }
                        replaceRoot(replaceRootFragmentClz, factory, replaceRootSAFSceneWrapper)
                        naviScene.pushSafFragment(currentRootScene, MainRootFragment::class.java, factory,
                            rootScene = replaceRootSAFSceneWrapper)
                        naviScene.remove(currentRootScene)
                        return
                    }
                }
            }
        }
        super.finishLastPage()
    }

    override fun unRegisterActivityOnKeyDownListener(listener: FlexibleKeyDownListener) {
        // The message is only reported; the removal still happens.
        safMainCrash("shouldn't call unRegisterActivityOnKeyDownListener on MainActivity.")
        activityOnKeyDownListeners.remove(listener)
    }

    // A listener of an already registered class is inserted before that one
    override fun registerActivityOnKeyDownListener(listener: FlexibleKeyDownListener) {
        safMainCrash("shouldn't call registerActivityOnKeyDownListener on MainActivity.")
        // A listener already in the list is ignored. Otherwise it goes before the first entry of
        // the same class; with [A1, B1], adding A2 gives [A2, A1, B1]. With no same-class entry it
        // is appended.
        if (activityOnKeyDownListeners.contains(listener)) return
        for (existing in activityOnKeyDownListeners) {
            if (existing.javaClass == listener.javaClass) {
                val index = activityOnKeyDownListeners.indexOf(existing)
                if (index == -1) {
                    activityOnKeyDownListeners.add(listener)
                    return
                }
                ListProtector.add(activityOnKeyDownListeners, index, listener)
                return
            }
        }
        activityOnKeyDownListeners.add(listener)
    }

    fun legacyBeforeDispatchTouch(motionEvent: MotionEvent) {
        // Same tracking as dispatchTouchEvent, but it runs whether or not legacy trackers exist.
        contentSecurityAbility?.dispatchTouchEvent(motionEvent)
        TouchTracker.track(motionEvent)
    }

    fun legacyTrackers(): LegacyTrackers? = mainLegacyTrackers

    /**
     * Returns the root only when it is a MainRootFragment; otherwise it reports "no main root
     * found: " followed by the caller name and returns null.
     */
    fun mrfOrCrash(caller: String): MainRootFragment? {
        val fragment = RootFragmentFinder.find(this)
        if (fragment is MainRootFragment) {
            return fragment
        }
        safMainCrash("no main root found: $caller")
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Security and touch tracking run only with legacy trackers, but every event still reaches
        // super.
        if (legacyTrackers() != null) {
            contentSecurityAbility?.dispatchTouchEvent(ev)
            TouchTracker.track(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyBack() {
        // With no main root this reports a crash message and does nothing.
        mrfOrCrash("onKeyBack")?.onKeyBack()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Events 102 and 103 are reported after the superclass has run.
        super.onRestoreInstanceState(savedInstanceState)
        events.report(102, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        events.report(103, null, null)
    }

    override fun finish() {
        val top = PageStack.pages().lastOrNull()
        // With the gate on and a scene instance on top of PageStack, only that page closes and the
        // activity stays.
        if (FeatureGate.isEnabled() && top is SceneInstance) {
            top.finish()
            return
        }
        // Guard level 3 or above always closes the top page. Level 2 closes it only for a
        // DetailPageProvider page. Level 1 only reports and then falls through. All of these need
        // more than one scene.
        if (MainFinishGuardSetting.value > 0 && top is FragmentRef) {
            val scene = navigationScene
            if (scene != null && scene.sceneList.size > 1) {
                // Sampled report: a rate of 0.1 reports about one call in ten, and 0 never
                // reports.
                if (MainFinishReportSetting.sampleRate > 0f
                    && MainFinishReportSetting.random.nextDouble() <= MainFinishReportSetting.sampleRate) {
                    CrashReporter.reportThrowable(IllegalStateException("try finish main activity with multiple pages"))
                }
                if (MainFinishGuardSetting.value >= 3) {
                    events.report(130, null, null)
                    top.finish()
                    return
                }
                if (MainFinishGuardSetting.value >= 2 && top.page is DetailPageProvider) {
                    events.report(131, null, null)
                    top.finish()
                    return
                }
            }
        }
        // When the activity really finishes, event 120 comes first and the root callbacks are told
        // after super.finish.
        events.report(120, null, null)
        super.finish()
        MainRootCallbacksCollector.collectCallbacks(this)?.forEach {
            it.onActivityFinish()
        }
    }

    override fun releaseInstance(): Boolean {
        // Each root callback receives the superclass's result, which is then returned unchanged.
        val released = super.releaseInstance()
        MainRootCallbacksCollector.collectCallbacks(this)?.forEach {
            it.onReleaseInstance(released)
        }
        return released
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreateBody does all the work, including super.onCreate; the tracing service is told
        // only afterwards.
        onCreateBody(savedInstanceState)
        TracingServices.get()?.onMainActivityCreated(this)
    }

    override fun onNewIntent(intent: Intent?) {
        // The legacy hook runs before the superclass handles the new intent.
        legacyTrackers()?.beforeNewIntent()
        super.onNewIntent(intent)
    }
}
