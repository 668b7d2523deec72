/*
 * Resolves, for a Context, View or Fragment, the page host that owns it (either an activity or a
 * SafFragment scene inside a SAF host activity), and uses it to read and write page arguments,
 * find views, fragment managers, lifecycle owners and view models, finish pages and push, replace
 * or remove scenes. Most methods first test ExperimentFlag6 and DeviceFlag: with both off they use
 * only the activity and its intent, otherwise they look for the nearest SafFragment first. When no
 * scene is found they fall back to the activity. Where fallbackToTop is true they then fall back
 * to the top page or activity from IHostAction. Page host objects handed out by getPageHost and
 * getSafPageHost are interned in the shared PageHostCaches.cache, so equal hosts resolve to one
 * instance.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bytedance.android.livesdk.game.chatroom.ui.GameBroadcastFragment
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.ss.android.ugc.aweme.SAFContextThemeConfig
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.getSafSceneHost
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import kotlin.jvm.internal.AwS14S1100100_6
import kotlin.jvm.internal.AwS168S1100000_26
import kotlin.jvm.internal.AwS22S1110000_6
import kotlin.jvm.internal.AwS553S0100000_26
import org.json.JSONObject

object ActivityUtils4 {

    /**
     * Looked up once when the object is initialised and may be null, which resolveHostScene checks
     * before each use.
     */
    val creativeTool: IHostCreativeTool? =
        ServiceLocator7.getService(IHostCreativeTool::class.java)

    /**
     * Prefers the creative tool's scene host, used only when the tool exists, reports the scene
     * host as enabled and returns a non-null handle; otherwise a SafActivity is returned itself as
     * the handle, and any other activity or null gives null.
     */
    fun resolveHostScene(activity: Activity?): ActivityHandle? {
        val tool = creativeTool
        if (tool != null && tool.isSceneHostEnabled()) {
            val handle = tool.getSceneHost(activity)
            if (handle != null) return handle
        }
        return if (activity is SafActivity) activity as ActivityHandle else null
    }

    fun findViewByIdFromContext(id: Int, context: Context?): View? {
        // Both flags off selects the activity-only path; the same gate opens most methods below,
        // and the code after it is the scene-aware path.
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return context?.let { ActivityResolver2.findActivity(it) }?.findViewById(id)
        }
        // The scene fragment's own view is searched first, so an id inside the scene wins over the
        // same id elsewhere in the activity; the activity is searched when there is no scene, its
        // view is gone, or the id isn't under it.
        val fragment = context?.let { ActivityUtils4.findFragmentFromContext(it) }
        val view = fragment?.view
        val v = view?.findViewById<View>(id)
        if (v != null) return v
        return context?.let { ActivityResolver2.findActivity(it) }?.findViewById(id)
    }

    /**
     * Same two-step lookup as findViewByIdFromContext, but the scene is found by walking up from
     * the fragment with findSafFragment instead of from a context.
     */
    fun findViewByIdFromFragment(id: Int, fragment: GameBroadcastFragment?): View? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return fragment?.activity?.findViewById(id)
        }
        val fragment1 = fragment?.let { ActivityUtils4.findSafFragment(it) }
        val view = fragment1?.view
        val v = view?.findViewById<View>(id)
        if (v != null) return v
        return fragment?.activity?.findViewById(id)
    }

    /**
     * On the scene path the page host is asked to destroy itself only while isPageDestroyed
     * reports it alive, so a second call does nothing; on the activity path finish is skipped for
     * an activity that is already finishing.
     */
    fun finishFragmentHost(fragment: Fragment?) {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing) {
                activity.finish()
                return
            }
            return
        }
        // isPageDestroyed throws NoWhenBranchException for a host that is not an ActivityContext2,
        // FragmentRef or SceneInstance.
        val pageHost = fragment?.let { ActivityUtils4.getPageHostFromFragment(it) }
        if (pageHost != null && !ActivityUtils4.isPageDestroyed(pageHost)) {
            pageHost.onDestroyHost()
        }
    }

    /**
     * Resolution order for a SAF host activity: the scene host wrapped in an interned FragmentRef,
     * then the live top page from IHostAction, then an ActivityContext2 for the activity. Any
     * other activity gets an interned ActivityContext2. A null context, or one with no activity,
     * gives null.
     */
    fun getPageHost(context: Context?): ActivityHolder? {
        context ?: return null
        val activity = context.let { ActivityResolver2.findActivity(it) } ?: return null
        // An activity counts as a SAF host when it is a SafActivity; if SafSwitch's default is off
        // it must also have enableSAF set. This same test is repeated throughout the object.
        if (if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) {
            val safFragment = getSafSceneHost(context)
            if (safFragment != null) {
                // Throws IllegalStateException naming the object when the scene host is not a
                // Fragment, since FragmentRef needs one.
                check(safFragment is Fragment) { "$safFragment is not a Fragment!" }
                return internPageHost(FragmentRef(safFragment))
            }
            val topPage = ServiceLocator7.getService(IHostAction::class.java).forceGetLiveTopPage()
            if (topPage == null) {
                // An activity that routes page callbacks through its root fragment gets a fresh,
                // uncached ActivityContext2; the other case is interned so callers share one
                // instance per activity.
                if ((if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) && (activity as SafActivity).useRootFragmentForPageCallbacks) {
                    return ActivityContext2(activity)
                }
                return internPageHost(ActivityContext2(activity))
            }
            return topPage
        }
        // For an activity that is not a SAF host the left operand is true, so this branch is taken
        // and the result is interned.
        if (!(if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) || !(activity as SafActivity).useRootFragmentForPageCallbacks) {
            return internPageHost(ActivityContext2(activity))
        }
        return ActivityContext2(activity)
    }

    /**
     * Returns null when the fragment or its activity is null. Bundle.getBoolean with a default
     * never yields null, so the intent fallback below runs only when no SafFragment is found or
     * its arguments bundle is null.
     */
    fun getBooleanArgument(fragment: Fragment?, key: String, defaultValue: Boolean): Boolean? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return fragment?.activity?.intent?.getBooleanExtra(key, defaultValue)
        }
        val value = fragment?.let { ActivityUtils4.findSafFragment(it) }?.arguments?.getBoolean(key, defaultValue)
        if (value != null) return value
        val activity = fragment?.activity
        return activity?.let {
            // The intent read is done through LifecycleUtils4 with the GET_INTENT flag rather than
            // read directly from the activity.
            LifecycleUtils4.runWithLifecycle(
                it,
                LifecycleFlag.GET_INTENT,
                AwS22S1110000_6(fragment, key, defaultValue, 2)
            )
        } as Boolean?
    }

    /**
     * A null context gives null on both paths.
     */
    fun getLayoutInflater(context: Context?): LayoutInflater? {
        if (context == null) return null
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val activity = context.let { ViewUtils.getFragmentActivity(it) }
            // The system service is fetched by name and safe-cast, so anything other than a
            // LayoutInflater, or a missing FragmentActivity, gives null.
            return (activity?.let { ViewUtils2.getSystemService(it, "layout_inflater") }) as? LayoutInflater
        }
        return ViewUtils2.getLayoutInflater(context)
    }

    /**
     * The walk stops at the first SafFragment, starting with the fragment itself, so this returns
     * the nearest one, not the outermost. It returns null when the activity is not a SAF host or
     * no ancestor is a SafFragment.
     */
    fun findRootSafFragment(fragment: Fragment): Fragment? {
        val activity = fragment.context?.let { getActivityFromContext(it) }
        if (SafSwitch.isDefaultEnabled()) {
            if (activity !is SafActivity) return null
        } else {
            if (activity !is SafActivity || !activity.enableSAF) return null
        }
        // f starts non-null, so the do-while body runs at least once and checks the fragment
        // itself before its parents.
        var f: Fragment? = fragment
        var rootSafFragment: Fragment? = null
        do {
            if (f is SafFragment) {
                rootSafFragment = f
                break
            }
            f = f?.parentFragment
        } while (f != null)
        return rootSafFragment
    }

    /**
     * The cast to T is unchecked because of erasure, so a stored Parcelable of another type is not
     * caught here but fails with ClassCastException where the caller uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> getParcelableArgument(fragment: Fragment?, key: String): T? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return fragment?.activity?.intent?.getParcelableExtra<Parcelable>(key) as T?
        }
        val value = (fragment?.let { ActivityUtils4.findSafFragment(it) })?.arguments
            ?.getParcelable<Parcelable>(key)
        // Unlike the boolean reader, a missing key gives null here, so an arguments bundle without
        // the key also falls back to the intent.
        if (value != null) return value as T
        val activity = fragment?.activity
        return activity?.let {
            LifecycleUtils4.runWithLifecycle(
                it,
                LifecycleFlag.GET_INTENT,
                AwS168S1100000_26(fragment, key, 1)
            )
        } as T?
    }

    /**
     * The scene path passes fallbackToTop = false, so this never returns the top page's context.
     */
    fun getHostContext(context: Context?): Context? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return context?.let { ViewUtils.getFragmentActivity(it) }
        }
        return ActivityUtils4.getHostContextOrTop(context, false)
    }

    /**
     * Each host kind has its own test: an activity that is finishing or destroyed, a fragment
     * scene whose view is destroyed, or a scene's mViewDestroyed field.
     */
    fun isPageDestroyed(pageHost: ActivityHolder): Boolean {
        return when (pageHost) {
            is ActivityContext2 ->
                pageHost.activity.isFinishing || pageHost.activity.isDestroyed
            is FragmentRef<*> ->
                isSceneViewDestroyed(pageHost.fragment as SafFragment)
            is SceneInstance ->
                pageHost.scene.mViewDestroyed
            else ->
                throw NoWhenBranchException()
        }
    }

    fun isActivityFinishing(context: Context?): Boolean {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val isFinishing = context?.let { ActivityResolver2.findFragmentActivity(it) }
                ?.let { toolkitActivity -> toolkitActivity.isFinishing }
            return ViewUtils.isFalse(isFinishing)
        }
        // When a scene host exists, the result comes from the scene's view state alone and the
        // activity is not consulted.
        val safFragment = context?.let { getSafSceneHost(it) }
        if (safFragment != null) return !isSceneViewDestroyed(safFragment)
        val isFinishing = context?.let { ActivityResolver2.findFragmentActivity(it) }
            ?.let { toolkitActivity -> toolkitActivity.isFinishing }
        return ViewUtils.isFalse(isFinishing)
    }

    /**
     * Set bits of [mask] replace the following argument with its default:
     * 2 [rootViewId], 4 [args], 8 [themeId], 16 [canHandleAutoScrollPage].
     */
    fun openScene(
        handle: ActivityHandle,
        safFragment: SafFragment,
        rootViewId: Int,
        args: Bundle?,
        themeId: Int,
        canHandleAutoScrollPage: Boolean?,
        mask: Int
    ) {
        // Example: mask 6 sets bits 2 and 4, giving viewId -1 and a new empty Bundle while themeId
        // and canHandleAutoScrollPage are kept as passed.
        val viewId = if ((mask and 2) != 0) -1 else rootViewId
        val arguments = if ((mask and 4) != 0) Bundle() else args
        val theme = if ((mask and 8) != 0) 0 else themeId
        val autoScroll = if ((mask and 16) != 0) false else canHandleAutoScrollPage
        val navigationScene = handle.navigationScene
        // With no navigation scene on the handle nothing is opened and no error is raised.
        if (navigationScene != null) {
            // STANDARD is used only when ViewUtils.isTrue accepts autoScroll; every other value,
            // including the false that mask bit 16 supplies, gives SINGLE_TASK.
            val navigateParam = SafNavigateParam(
                if (ViewUtils.isTrue(autoScroll)) LaunchMode2.STANDARD else LaunchMode2.SINGLE_TASK,
                null,
                null,
                true,
                false,
                null,
                null
            )
            // The navigator is given the scene's class together with a lambda that captures the
            // instance passed in.
            val fragmentClass = safFragment.javaClass
            val clickLambda = AwS553S0100000_26(safFragment, 321)
            // Only a positive theme id is used; zero, for example from mask bit 8, or a negative
            // id takes the host theme from IHostBridge.
            val themeConfig =
                SAFContextThemeConfig(
                    true,
                    theme.takeIf { it > 0 }
                        ?: ServiceLocator7.getService(IHostBridge::class.java).requireHostTheme()
                )
            Navigator2.navigate(
                navigationScene,
                null,
                fragmentClass,
                clickLambda,
                viewId,
                arguments,
                navigateParam,
                null,
                themeConfig,
                null
            )
        }
    }

    /**
     * Always navigates with SINGLE_TASK from the current fragment's root scene. Unlike openScene,
     * themeId is passed through with no host-theme fallback.
     */
    fun replaceScene(
        safFragment: SafFragment,
        targetFragment: SafFragment,
        bundle: Bundle?,
        themeId: Int
    ) {
        val navigateParam = SafNavigateParam(LaunchMode2.SINGLE_TASK)
        val rootScene = safFragment.rootScene
        val navigationScene = rootScene?.let { NavigationHelper.findNavigationScene(it) }
        // Throws IllegalArgumentException when the fragment has no root scene or no navigation
        // scene can be found from it.
        requireNotNull(navigationScene)
        Navigator2.navigate(
            navigationScene,
            rootScene,
            targetFragment.javaClass,
            AwS553S0100000_26(targetFragment, 322),
            -1,
            bundle,
            navigateParam,
            null,
            SAFContextThemeConfig(true, themeId),
            null
        )
    }

    /**
     * A given factory is used as-is and application is ignored. With no factory, the application
     * supplies an AndroidViewModelFactory. With neither, the failure is reported and null is
     * returned, which getViewModelForFragment handles by trying the top activity.
     */
    fun createViewModelProvider(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory?,
        application: Application?
    ): ViewModelProvider? {

        val factory2 = factory ?: if (application == null) {
            // The report carries a scene tag and, in its last object, the current stack trace, so
            // the caller that asked too early can be found.
            JSONObject().apply {
                put("scene", "SAAUtils#ViewModelStore.of#applicationNull")
            }.let {
                ErrorLogger8.report(
                    "ttlive_live_host_common_exception_collector",
                    it,
                    JSONObject(),
                    JSONObject().apply {
                        put(
                            "trace",
                            Log.getStackTraceString(Throwable())
                        )
                    }
                )
            }
            // In local test builds the missing application is raised as an exception instead of
            // returning null.
            if (ServiceLocator7.getService(IHostAppContext::class.java).isLocalTest) {
                throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
            }
            return null
        } else {
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        // CreationExtras.Empty means the factory receives no extras from this provider.
        return ViewModelProvider(store, factory2, CreationExtras.Empty)
    }

    /**
     * Writes the exit-and-swipe flag where the page's arguments are read from: a SafFragment's
     * arguments when one is found, otherwise the activity intent. This gate tests DeviceFlag
     * alone, not ExperimentFlag6.
     */
    fun markExitAndSwipeFeed(view: View?) {
        if (!DeviceFlag.isEnabled()) {
            view?.context
                ?.let { ActivityResolver2.findActivity(it) }
                ?.intent
                ?.putExtra("intent_exit_and_swipe_feed", true)
            return
        }
        if (view == null) return

        // The scene is found first through the context holder; the fragment walk below runs only
        // when the holder has none.
        val holder = findSafContextHolder(view.context)
        var safFragment: SafFragment? = holder?.safFragment
        if (safFragment == null) {
            val viewActivity = getActivityFromContext(view.context)
            // Without a SAF host activity the flag goes to the activity intent.
            if (viewActivity == null ||
                (if (SafSwitch.isDefaultEnabled()) viewActivity is SafActivity
                else viewActivity is SafActivity && viewActivity.enableSAF)
            ) {
                // The fragment owning the view is walked upward only when that fragment's own
                // activity is a SAF host.
                var fragment: Fragment? = FragmentFinder.findFragment(view)
                if (fragment != null) {
                    val activity = fragment.context?.let { getActivityFromContext(it) }
                    if (if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) {
                        while (fragment != null) {
                            if (fragment is SafFragment) {
                                safFragment = fragment
                                break
                            }
                            fragment = fragment.parentFragment
                        }
                    }
                }
            }
        }
        // A null result covers both "no SafFragment found" and "scene has no arguments bundle";
        // both go to the intent path below.
        val arguments = (safFragment as Fragment?)?.arguments
        if (arguments != null) {
            arguments.putBoolean("intent_exit_and_swipe_feed", true)
            return
        }

        // Nothing is written when the view's context has no FragmentActivity.
        view.context?.let { ActivityResolver2.findFragmentActivity(it) }?.let {
            LifecycleUtils4.runWithLifecycle(
                it,
                LifecycleFlag.GET_INTENT,
                AwS22S1110000_6(view, 1)
            )
        }
    }

    /**
     * Always stores true under key. As in markExitAndSwipeFeed, only DeviceFlag gates this, while
     * getBooleanArgument also tests ExperimentFlag6.
     */
    fun putBooleanArgument(fragment: Fragment?, key: String) {
        if (!DeviceFlag.isEnabled()) {
            fragment?.activity?.intent?.putExtra(key, true)
            return
        }
        val arguments = (fragment?.let { ActivityUtils4.findSafFragment(it) })?.arguments
        if (arguments != null) {
            arguments.putBoolean(key, true)
            return
        }
        fragment?.activity?.let {
            LifecycleUtils4.runWithLifecycle(
                it,
                LifecycleFlag.GET_INTENT,
                AwS22S1110000_6(fragment, key, 0)
            )
        }
    }

    /**
     * Same routing as putBooleanArgument: the SafFragment's arguments first, then the activity
     * intent through LifecycleUtils4.
     */
    fun putLongArgument(fragment: Fragment?, key: String, value: Long) {
        if (!DeviceFlag.isEnabled()) {
            fragment?.activity?.intent?.putExtra(key, value)
            return
        }

        val arguments = (fragment?.let { ActivityUtils4.findSafFragment(it) })?.arguments
        if (arguments != null) {
            arguments.putLong(key, value)
            return
        }
        fragment?.activity?.let {
            LifecycleUtils4.runWithLifecycle(
                it,
                LifecycleFlag.GET_INTENT,
                AwS14S1100100_6(fragment, key, value, 1)
            )
        }
    }

    /**
     * Removes each scene in the handle's navigation scene except SafFragmentHost7 scenes that
     * IHostBridge reports cannot be destroyed; every scene of any other type is removed.
     */
    fun removeAllScenesExceptLive(handle: ActivityHandle) {
        val navigationScene = handle.navigationScene
        if (navigationScene != null) {
            for (scene in navigationScene.sceneList) {
                if (scene is SafFragmentHost7 && !ServiceLocator7.getService(IHostBridge::class.java).requireCanDestroySAFScene(scene)) {
                    continue
                }
                Logger20.log("kaikai", "removeAllScenesExceptLive real")
                // The navigation scene is read again from the handle for each removal, and a
                // removal is skipped once it has become null.
                val navigationScene1 = handle.navigationScene
                navigationScene1?.remove(scene)
            }
        }
    }

    /**
     * The context's own activity wins; the top activity is used only when fallbackToTop is true.
     */
    fun getActivityOrTop(context: Context?, fallbackToTop: Boolean): Activity? {
        val activity = context?.let { ActivityResolver2.findActivity(it) }
        return activity ?: ActivityUtils4.getTopActivity3(fallbackToTop)
    }

    fun findFragmentFromContext(context: Context?): Fragment? {
        // The cast is not safe, so a scene host that is not a Fragment throws ClassCastException
        // instead of giving null.
        return context?.let { getSafSceneHost(it) } as Fragment?
    }

    /**
     * Returns the fragment itself or its nearest SafFragment ancestor. It returns null for a null
     * fragment, a missing context or activity, a non-SAF host activity, or a chain with no
     * SafFragment.
     */
    fun findSafFragment(fragment: Fragment?): Fragment? {
        var safFragment: Fragment? = null
        val activity = fragment?.context?.let { getActivityFromContext(it) } ?: return null
        if (SafSwitch.isDefaultEnabled()) {
            if (activity !is SafActivity) return null
        } else {
            if (activity !is SafActivity || !activity.enableSAF) return null
        }
        var f: Fragment? = fragment
        while (f != null) {
            if (f is SafFragment) {
                safFragment = f
                break
            }
            f = f.parentFragment
        }
        return safFragment
    }

    fun getFragmentActivity(context: Context?, fallbackToTop: Boolean): FragmentActivity? {
        val activity = ActivityUtils4.getActivityOrTop(context, fallbackToTop)
        // Safe cast: an activity that is not a FragmentActivity gives null.
        return activity as? FragmentActivity
    }

    /**
     * Scene path order: the scene fragment's child fragment manager, then the context's
     * FragmentActivity manager, then the top page's manager when fallbackToTop is true.
     */
    fun getFragmentManager(context: Context?, fallbackToTop: Boolean): FragmentManager? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            var activity = context?.let { ActivityResolver2.findFragmentActivity(it) }
            if (activity == null) {
                activity = ActivityUtils4.getTopActivity3(fallbackToTop)?.let {
                    ActivityResolver2.findFragmentActivity(it)
                }
            }
            return activity?.supportFragmentManager
        }
        val fragment = findFragmentFromContext(context)
        if (fragment != null) {
            // childFragmentManager throws IllegalStateException for a fragment not attached to a
            // host. That case is reported and treated as no manager, so the lookup moves on to the
            // activity.
            val manager = try {
                fragment.childFragmentManager
            } catch (e: IllegalStateException) {
                ErrorLogger8.report(
                    "ttlive_live_host_common_exception_collector",
                    JSONObject().apply {
                        put("scene", "KtUtil#securityGetChildFragmentManager")
                    },
                    JSONObject(),
                    JSONObject().apply {
                        put("trace", Log.getStackTraceString(e))
                    }
                )
                null
            }
            if (manager != null) return manager
        }
        val manager2 = context?.let { ActivityResolver2.findFragmentActivity(it) }?.supportFragmentManager
        if (manager2 != null) return manager2
        val manager3 = ActivityUtils4.getTopPageHost(fallbackToTop)?.fragmentManager
        return manager3
    }

    /**
     * On the activity path a view with no FragmentActivity and no usable top activity returns null
     * at once; the scene path asks the view's page host, then the top page.
     */
    fun getFragmentManagerFromView(view: View?, fallbackToTop: Boolean): FragmentManager? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            var activity = view?.context?.let { ActivityResolver2.findFragmentActivity(it) }
            if (activity == null) {
                activity = ActivityUtils4.getTopActivity3(fallbackToTop)?.let {
                    ActivityResolver2.findFragmentActivity(it)
                } ?: return null
            }
            return activity.supportFragmentManager
        }
        val manager = ActivityUtils4.getPageHostFromView(view)?.fragmentManager
        if (manager != null) return manager
        return ActivityUtils4.getTopPageHost(fallbackToTop)?.fragmentManager
    }

    /**
     * Same as getFragmentManagerFromView, starting from the fragment's context and page host
     * instead of a view.
     */
    fun getFragmentManagerFromFragment(fragment: Fragment?, fallbackToTop: Boolean): FragmentManager? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            var activity = fragment?.context?.let { ActivityResolver2.findFragmentActivity(it) }
            if (activity == null) {
                activity = ActivityUtils4.getTopActivity3(fallbackToTop)?.let {
                    ActivityResolver2.findFragmentActivity(it)
                } ?: return null
            }
            return activity.supportFragmentManager
        }

        val manager = ActivityUtils4.getPageHostFromFragment(fragment)?.fragmentManager
        if (manager != null) return manager
        return ActivityUtils4.getTopPageHost(fallbackToTop)?.fragmentManager
    }

    /**
     * The scene fragment is tried first because a Fragment is itself a LifecycleOwner, so
     * observers follow the scene rather than the whole activity.
     */
    fun getLifecycleOwner(context: Context?, fallbackToTop: Boolean): LifecycleOwner? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val owner = context?.let { ActivityResolver2.findFragmentActivity(it) }
            return owner ?: ActivityUtils4.getTopActivity3(fallbackToTop)?.let { ActivityResolver2.findFragmentActivity(it) }
        }

        val owner = context?.let { ActivityUtils4.findFragmentFromContext(it) }
        if (owner != null) return owner
        val owner2 = context?.let { ActivityResolver2.findFragmentActivity(it) }
        if (owner2 != null) return owner2
        return ActivityUtils4.getTopPageHost(fallbackToTop)?.lifecycleOwner
    }

    /**
     * Scene path: the page host resolved from the view, then the top page when fallbackToTop is
     * true.
     */
    fun getLifecycleOwnerFromView(view: View?, fallbackToTop: Boolean): LifecycleOwner? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val owner = view?.context?.let { ActivityResolver2.findFragmentActivity(it) }
            return owner ?: ActivityUtils4.getTopActivity3(fallbackToTop)?.let { ActivityResolver2.findFragmentActivity(it) }
        }
        val owner = ActivityUtils4.getPageHostFromView(view)?.lifecycleOwner
        if (owner != null) return owner
        return ActivityUtils4.getTopPageHost(fallbackToTop)?.lifecycleOwner
    }

    /**
     * Both top fallbacks pass false, so they return null and the owner comes only from the
     * fragment's own host.
     */
    fun getLifecycleOwnerFromFragment(fragment: Fragment?): LifecycleOwner? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val owner = fragment?.context?.let { ActivityResolver2.findFragmentActivity(it) }
            return owner ?: ActivityUtils4.getTopActivity3(false)?.let { ActivityResolver2.findFragmentActivity(it) }
        }

        val owner = ActivityUtils4.getPageHostFromFragment(fragment)?.lifecycleOwner
        if (owner != null) return owner
        return ActivityUtils4.getTopPageHost(false)?.lifecycleOwner
    }

    /**
     * Unlike getPageHost, a SAF host activity with no scene host gives null here, with no fallback
     * to the top page or the activity.
     */
    fun getSafPageHost(context: Context?): ActivityHolder? {
        context ?: return null
        val activity = context.let { ActivityResolver2.findActivity(it) } ?: return null
        // For an activity that is not a SAF host, the inner test is true, so an interned
        // ActivityContext2 is returned.
        if (!(if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF)) {
            if (!(if (SafSwitch.isDefaultEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF) || !(activity as SafActivity).useRootFragmentForPageCallbacks) {
                return internPageHost(ActivityContext2(activity))
            }
            return ActivityContext2(activity)
        }
        val safFragment = getSafSceneHost(context) ?: return null
        check(safFragment is Fragment) { "$safFragment is not a Fragment!" }
        return internPageHost(FragmentRef(safFragment))
    }

    /**
     * Returns null for a null view; otherwise SafFragmentResolver2 decides the host.
     */
    fun getPageHostFromView(view: View?): ActivityHolder? {
        return view?.let { SafFragmentResolver2.fromView(it) }
    }

    /**
     * Returns null for a null fragment; otherwise SafFragmentResolver2 decides the host.
     */
    fun getPageHostFromFragment(fragment: Fragment?): ActivityHolder? {
        return fragment?.let { SafFragmentResolver2.fromFragment(it) }
    }

    /**
     * With a SafFragment found, the answer is the scene's view state. Otherwise the activity's
     * isDestroyed goes to ViewUtils.isNotFalse, which receives null when the fragment or activity
     * is missing.
     */
    fun isFragmentDestroyed(fragment: GameBroadcastFragment?): Boolean {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return ViewUtils.isNotFalse(fragment?.activity?.isDestroyed)
        }

        val safFragment: SafFragment? = fragment?.context?.let { getActivityFromContext(it) }
            ?.takeIf {
                if (SafSwitch.isDefaultEnabled()) it is SafActivity
                else it is SafActivity && it.enableSAF
            }
            ?.let {
                var f: Fragment? = fragment
                while (f != null) {
                    if (f is SafFragment) {
                        // return@let exits only the let lambda, making the found fragment the
                        // value of safFragment; the lambda yields null once the walk passes the
                        // top.
                        return@let f
                    }
                    f = f.parentFragment
                }
                null
            }
        if (safFragment != null) return isSceneViewDestroyed(safFragment)
        val isDestroyed = fragment?.activity?.isDestroyed
        return ViewUtils.isNotFalse(isDestroyed)
    }

    /**
     * Scene path order: the scene fragment's context, the context's activity, then the top page's
     * host context when fallbackToTop is true.
     */
    fun getHostContextOrTop(context: Context?, fallbackToTop: Boolean): Context? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return context?.let { ActivityResolver2.findActivity(it) }
                ?: ActivityUtils4.getTopActivity3(fallbackToTop)
        }

        return ActivityUtils4.findFragmentFromContext(context)?.context
            ?: context?.let { ActivityResolver2.findActivity(it) }
            ?: ActivityUtils4.getTopPageHost(fallbackToTop)?.hostContext
    }

    /**
     * The scene path takes its context from the view's page host rather than from view.context.
     */
    fun getContextFromView(view: View?, fallbackToTop: Boolean): Context? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return view?.context?.let { ActivityResolver2.findActivity(it) }
                ?: ActivityUtils4.getTopActivity3(fallbackToTop)
        }

        return ActivityUtils4.getPageHostFromView(view)?.hostContext
            ?: ActivityUtils4.getTopPageHost(fallbackToTop)?.hostContext
    }

    /**
     * The activity path returns the fragment's activity, or the top activity only when
     * fallbackToTop is true.
     */
    fun getContextFromFragment(fragment: Fragment?, fallbackToTop: Boolean): Context? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            return fragment?.activity ?: ActivityUtils4.getTopActivity3(fallbackToTop)
        }

        return ActivityUtils4.getPageHostFromFragment(fragment)?.hostContext
            ?: ActivityUtils4.getTopPageHost(fallbackToTop)?.hostContext
    }

    /**
     * At most one thing is finished: a live scene, or, when there is no scene or its view is
     * destroyed, the activity unless it is already finishing.
     */
    fun finishActivity(context: Context?) {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val activity = context?.let { ActivityResolver2.findActivity(it) }
            if (activity != null && !activity.isFinishing) {
                activity.finish()
                return
            }
            return
        }
        val safFragment = context?.let { getSafSceneHost(it) }
        if (safFragment != null && !isSceneViewDestroyed(safFragment)) {
            safFragment.finish()
            return
        }
        val activity2 = context?.let { ActivityResolver2.findActivity(it) }
        if (activity2 == null || activity2.isFinishing) return
        activity2.finish()
    }

    /**
     * A false argument returns null without touching the service; this is how every fallbackToTop
     * = false above turns the top fallback off.
     */
    fun getTopActivity3(fallbackToTop: Boolean): Activity? {
        if (!fallbackToTop) return null
        return ServiceLocator7.getService(IHostAction::class.java).topActivity
    }

    fun getTopContext(fallbackToTop: Boolean): Context? {
        if (!fallbackToTop) return null
        val iHostAction = ServiceLocator7.getService(IHostAction::class.java)
        // Null when the host has no top root page.
        return iHostAction.topRootPage?.hostContext
    }

    fun getTopPageHost(fallbackToTop: Boolean): ActivityHolder? {
        if (!fallbackToTop) return null
        val iHostAction = ServiceLocator7.getService(IHostAction::class.java)
        return iHostAction.topRootPage
    }

    /**
     * Same order as getLifecycleOwner: the scene fragment, the FragmentActivity, then the top
     * page's store owner.
     */
    fun getViewModelStoreOwner(context: Context?, fallbackToTop: Boolean): ViewModelStoreOwner? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val owner = context?.let { ActivityResolver2.findFragmentActivity(it) }
            return owner ?: ActivityUtils4.getTopActivity3(fallbackToTop)?.let { ActivityResolver2.findFragmentActivity(it) }
        }

        val owner = ActivityUtils4.findFragmentFromContext(context)
        if (owner != null) return owner
        val owner2 = context?.let { ActivityResolver2.findFragmentActivity(it) }
        if (owner2 != null) return owner2
        return ActivityUtils4.getTopPageHost(fallbackToTop)?.viewModelStoreOwner
    }

    /**
     * With a key, each key gives its own instance of modelClass in the store; without one the
     * class's default key is used. The activity path scopes the model to the activity; the scene
     * path uses the page host's store.
     */
    fun <T : ViewModel> getViewModelForFragment(
        fragment: Fragment?,
        modelClass: Class<T>,
        factory: ViewModelProvider.Factory?,
        key: String?,
        fallbackToTop: Boolean
    ): T? {
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            var p: ViewModelProvider? = null
            val context = fragment?.activity
            // Both the fragment and its activity must be present for the activity-scoped provider.
            val p2 = if (fragment != null && context != null) ViewModelProviders.of(
                context,
                factory
            ) else null
            if (p2 == null) {
                // The fallback goes from the top root page's host context to its FragmentActivity
                // and is used only when fallbackToTop is true.
                val context2 = (ActivityUtils4.getTopContext(fallbackToTop))
                val topActivity = if (context2 != null) ActivityResolver2.findFragmentActivity(context2) else null
                if (topActivity != null) p = ViewModelProviders.of(topActivity, factory)
            } else {
                p = p2
            }
            if (key != null) {
                return p?.get(key, modelClass)
            }
            return p?.get(modelClass)
        }

        var viewModelProvider: ViewModelProvider? = null
        val modelStoreOwner = ActivityUtils4.getPageHostFromFragment(fragment)
        val owner = modelStoreOwner?.viewModelStoreOwner
        val store = owner?.viewModelStore
        val activity = fragment?.activity
        // No provider results when the page host has no store, or when createViewModelProvider
        // returns null for a missing factory and application.
        val p3 = if (store != null) ActivityUtils4.createViewModelProvider(
            store,
            factory,
            activity?.application
        ) else null
        if (p3 != null) {
            viewModelProvider = p3
        } else {
            val context2 = (ActivityUtils4.getTopContext(fallbackToTop))
            val topActivity = if (context2 != null) ActivityResolver2.findFragmentActivity(context2) else null
            if (topActivity != null) viewModelProvider = ViewModelProviders.of(topActivity, factory)
        }
        if (key != null) {
            return viewModelProvider?.get(key, modelClass)
        }
        return viewModelProvider?.get(modelClass)
    }

    /** Bit 2 of [mask] drops [viewModelFactory]. */
    fun <T : ViewModel> getViewModelForContext(
        context: Context?,
        modelClass: Class<T>,
        viewModelFactory: EmotePerformanceViewModelFactory?,
        mask: Int
    ): ViewModel? {
        // Example: mask 2 drops the factory, so the providers below get null and
        // ViewModelProviders uses its default factory.
        val factory = if ((mask and 2) != 0) null else viewModelFactory
        if (!ExperimentFlag6.enabled && !DeviceFlag.isEnabled()) {
            val provider =
                context?.let { ActivityResolver2.findFragmentActivity(it) }
                    ?.let { context1 -> ViewModelProviders.of(context1, factory) }
            if (provider != null) return provider.get(modelClass)
            // getTopContext(false) returns null, so this path ends in null once the context's own
            // FragmentActivity is missing.
            val context2 = (ActivityUtils4.getTopContext(false))
            val topActivity = context2?.let { ActivityResolver2.findFragmentActivity(it) } ?: return null
            return ViewModelProviders.of(topActivity, factory)?.get(modelClass)
        }
        // The scene fragment's provider is tried first, so models are scoped to the scene rather
        // than the activity whenever one is found.
        val provider = context?.let { ActivityUtils4.findFragmentFromContext(it) }
            ?.let { fragment -> ViewModelProviders.of(fragment, factory) }
        if (provider != null) return provider.get(modelClass)
        val provider2 = context?.let { ActivityResolver2.findFragmentActivity(it) }
            ?.let { context1 -> ViewModelProviders.of(context1, factory) }
        if (provider2 != null) return provider2.get(modelClass)
        // As on the activity path, the top fallback is off and this returns null.
        val context2 = (ActivityUtils4.getTopContext(false))
        val topActivity = context2?.let { ActivityResolver2.findFragmentActivity(it) } ?: return null
        return ViewModelProviders.of(topActivity, factory)?.get(modelClass)
    }

    /** Returns the cached page host equal to [host], caching [host] when none is held. */
    private fun internPageHost(host: ActivityHolder): ActivityHolder {
        // The key wraps the host, so the lookup finds a cached entry by PageHostRef equality, not
        // by identity.
        val key = PageHostRef(host)
        val cache = PageHostCaches.cache
        // The stored value is the key itself; its get() yields the held host, and a null result
        // counts as a miss.
        val cached = cache.get(key)
        if (cached != null) {
            val cachedHost = cached.get() as ActivityHolder?
            if (cachedHost != null) return cachedHost
        }
        // The lock-free read above serves the common hit. The lookup is repeated under the lock so
        // two threads with equal hosts don't both insert; the later one returns the first one's
        // host.
        synchronized(cache) {
            val cached1 = cache.get(key)
            if (cached1 != null) {
                val cachedHost = cached1.get() as ActivityHolder?
                if (cachedHost != null) return cachedHost
            }
            // put replaces an entry whose host came back null with one holding the new host.
            cache.put(key, key)
            return host
        }
    }
}
