/*
 * Turns a navigation request from a host into a push on a Scene NavigationScene. navigate either
 * hands a debug-enabled environment its arguments directly or finds the source navigation scene
 * and calls doNavigate. doNavigate may show a bitmap overlay, writes routing keys into the
 * arguments, and takes the child scene from a reusable scene, a matching preloaded scene or the
 * supplied root scene. It then merges navigateParam overrides into the target's config and chooses
 * animation, launch behavior and result forwarding before handing the child over. The caller's
 * arguments Bundle is changed in place unless navigateParam asks for a copy.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.SAFContextThemeConfig
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.aweme.preload.SAFPreloadManager

object Navigator2 {
    /**
     * Returns true only when fromFragment, its rootScene and a navigation scene found from that
     * root are all non-null; a null anywhere in that chain gives false.
     */
    fun hasNavigationScene(fromFragment: SceneHost?): Boolean {
        fromFragment?.rootScene ?.let { rootScene ->
            NavigationUtils.findNavigationScene(rootScene) ?.let {
                return true
            }
        }
        return false
    }
    /**
     * Makes an independent copy by writing the bundle into a Parcel and reading it back, so later
     * puts on the result leave the caller's bundle untouched.
     */
    fun copyBundle(param: Bundle): Bundle {
        val p = Parcel.obtain()
        param.writeToParcel(p, 0)
        // Rewinds to the start; without this, readBundle would begin after the written data.
        p.setDataPosition(0)
        // Values are unmarshalled with NavigationScene's class loader; a null read throws
        // IllegalArgumentException rather than returning null.
        val r = requireNotNull(
            p.readBundle(
                NavigationScene::class.java.classLoader
            )
        )
        p.recycle()
        return r
    }
    /**
     * Adds the routing keys every push carries: the target class name, the context config when the
     * switch is off, the navigation marker and the reuse flag.
     */
    fun buildArguments(
        arguments: Bundle,
        fragmentClass: Class<out SceneHost>,
        navigateParam: SafNavigateParam,
        contextConfig: SAFContextThemeConfig,
        isSaaNavigateCall: Boolean,
    ): Bundle {
        // Without needsBundleCopy, the caller's own bundle receives these keys.
        val newArguments =
            if (navigateParam.needsBundleCopy) copyBundle(arguments) else arguments

        newArguments.putStringArg(
            "fragmentClass", fragmentClass.name
        )
        // With the switch on, this key is written only on doNavigate's fresh-child path, from the
        // target's non-zero themeId.
        if (!(safContextConfigEnabled.value as Boolean)) {
            newArguments.putConfigArg(
                "arg_context_config", contextConfig
            )
        }
        // False on navigate's debug path and true from doNavigate.
        newArguments.putBoolean(
            "saf_navigation_marker", isSaaNavigateCall
        )
        newArguments.putBoolean(
            "arg_navigate_with_reuse", navigateParam.useReuse
        )
        "[Navigator] navigateParam.useReuse:${navigateParam.useReuse}"
        return newArguments
    }

    /**
     * A debug-enabled environment may take the arguments directly when no navigation scene is
     * reachable; otherwise the source scene chain must exist or NavigationException is thrown.
     */
    fun navigate(
        fromFragment: SceneHost?,
        fromScene: () -> SceneHost,
        fragmentClass: Class<out SceneHost>,
        fromActivity: Activity?,
        @TargetRequestCode requestCode: Int,
        arguments: Bundle,
        navigateParam: SafNavigateParam,
        pushResultCallback: PushResultCallback?,
        contextConfig: SAFContextThemeConfig,
    ) {
        // Example: fromActivity set and fromFragment null enters here; if debugEnabled is not
        // true, control falls through and the null check below throws.
        if (fromActivity != null && !(fromFragment != null && hasNavigationScene(fromFragment))) {
            // fromScene() is called here and again when building any exception below, so the
            // factory may run more than once.
            val currentEnv = fromScene()
            if (currentEnv.safConfig()?.debugEnabled == true){
                val param = buildArguments(
                    arguments, fragmentClass, navigateParam, contextConfig,
                    /* isSaaNavigateCall = */false,
                )
                val message = "shell navigate saf: $currentEnv"
                ALog.e("SAFNavigator", message)
                println("SAFNavigator: $message")
                // The environment receives the built arguments itself and no navigation scene is
                // involved.
                currentEnv.onCreateScene(fromActivity, param)
                return
            }
        }
        // Each failure names its cause in description: null fragment, null rootScene or no
        // navigation scene.
        if (fromFragment == null) throw NavigationException(fromFragment, fromScene(), fragmentClass.name, description = "from null fragment.")

        val fromRootScene = fromFragment.rootScene
            ?: throw NavigationException(fromFragment, fromScene(), "", description = "scene null")

        val navigationScene = NavigationUtils.findNavigationScene(fromRootScene)
            ?: throw NavigationException(fromFragment, fromScene(), "", description = "nav null")

        Navigator2.doNavigate(
            fromNavigationScene = navigationScene,
            fromRootScene = fromRootScene,
            fragmentClass = fragmentClass,
            fromScene = fromScene,
            requestCode = requestCode,
            arguments = arguments,
            navigateParam = navigateParam,
            pushResultCallback = pushResultCallback,
            contextConfig = contextConfig
        )

    }

    /**
     * The defaults let callers pass only the navigation scene, root scene, class and factory. saf
     * is the child used when neither reuse nor preload supplies one, and is also handed to
     * beforeNavigating.
     */
    fun doNavigate(
        fromNavigationScene: NavigationScene,
        fromRootScene: SAFFragmentRootScene?,
        fragmentClass: Class<out SceneHost>,
        fromScene: () -> SceneHost,
        @TargetRequestCode
        requestCode: Int = -1,
        arguments: Bundle = Bundle(),
        navigateParam: SafNavigateParam = SafNavigateParam(),
        pushResultCallback: PushResultCallback? = null,
        contextConfig: SAFContextThemeConfig = SAFContextThemeConfig(false, 0),
        saf: SAFFragmentRootScene =  SAFFragmentRootScene(),
        ) {

        val context = fromNavigationScene.requireActivity()
        // Null when there is no root scene; an ON_FROM_FRAGMENT_PAUSED overlay then shows at once
        // and no pause listener is added.
        val fromFragment = fromRootScene?.let { root ->
            SceneHostResolver.resolveHost(root)
        }

        val placeholderConfig = navigateParam.placeholderConfig

        // The overlay exists only when placeholderConfig is present, enabled and carries a bitmap;
        // otherwise it is null and every overlay step below is skipped.
        val overlayData: OverlaySnapshot? =
            if (placeholderConfig != null && placeholderConfig.enabled && placeholderConfig.screenBitmap != null) {
                OverlaySnapshot(context, placeholderConfig).also { overlayData2 ->
                    when (placeholderConfig.lifecycleStart) {
                        PlaceholderStartEvent.ON_NAVIGATE_CALLED -> {
                            // 立即显示蒙层
                            "[navigate] show overlay immediately, " +
                                    "target=${fragmentClass.simpleName}, " +
                                    "lifecycleEnd=${placeholderConfig.lifecycleEnd}"
                            overlayData2.show()
                        }

                        PlaceholderStartEvent.ON_FROM_FRAGMENT_PAUSED -> {
                            if (fromFragment != null) {
                                "[navigate] defer show until fromFragment pauses, " +
                                        "target=${fragmentClass.simpleName}"
                                // 注册 listener 到 fromFragment 的生命周期
                                val startListener = SceneLifecycleObserver(fromFragment, overlayData2)
                                // Showing is left to this observer on fromFragment's lifecycle
                                // instead of happening now.
                                fromFragment.addLifecycleListener(startListener)
                            } else {
                                // fromFragment 不存在，直接显示
                                overlayData2.show()
                            }
                        }
                    }
                }
            } else null

        // Built before the child is chosen because the reuse and preload paths also consume
        // newArguments.
        val newArguments = buildArguments(
            arguments, fragmentClass, navigateParam, contextConfig,
            /* isSaaNavigateCall = */true,
        )

        val rootScene = saf


        // Yields the scene to hand over and its host fragment, trying in order an existing
        // reusable scene, a matching preloaded scene, then saf bound to a new host; the first two
        // return early through the label.
        val (child, toFragment) = run<Pair<Scene, SceneHost>> createChild@{
            if (navigateParam.useReuse) {
                val pathSupport = fromNavigationScene.LLJJJIL
                // Reuse is searched only when LLJJJIL exists and has children; an empty group goes
                // straight to the preload check.
                if (pathSupport != null && !pathSupport.childSceneGroup.isEmpty()) {
                    val matcher =
                        SceneOptionsBuilder().apply {
                            setReuse(navigateParam.useReuse)
                            setScenePathMatcher(ScenePathTarget(fragmentClass))
                        }.build()

                    val singleTaskRootScene: Scene? =
                        if (ReuseGroupScene::class.java.isAssignableFrom(SAFFragmentRootScene::class.java)) {
                            fromNavigationScene.LLJJJ.findSceneByClass(SAFFragmentRootScene::class.java)
                        } else null

                    val singleTaskRootSceneMatcher =
                        if (singleTaskRootScene != null) {
                            singleTaskRootScene
                        } else {
                            // Fallback lookup: with sceneMatcherForReuse set, the children of
                            // LLLLLJLJLL() are searched with the built reuse matcher or a class
                            // matcher for SAFFragmentRootScene.
                            if (matcher.sceneMatcherForReuse) {
                                fromNavigationScene.LLLLLJLJLL()?.let {
                                    val reuseMatcher =
                                        matcher.reuseMatcher ?: SceneClassMatcher(SAFFragmentRootScene::class.java)
                                    it.childSceneGroup.findScene(reuseMatcher)
                                }
                            } else null
                        }

                    if (singleTaskRootSceneMatcher != null) {
                        //Reuse处理逻辑
                        val fragmentHost = singleTaskRootSceneMatcher as FragmentHost
                        fragmentHost.updateArguments(newArguments)
                        return@createChild Pair(singleTaskRootSceneMatcher, fragmentHost.getHostFragment())
                    }
                }
            }

            if (navigateParam.preloadStrategy != null) {
                val activity = fromNavigationScene.activity
                if (activity != null) {
                    // 取出并移除与目标 fragment 类匹配的预加载回调
                    val callback = synchronized(SAFPreloadManager) {
                        SAFPreloadManager.preloadCallbacks[activity.hashCode()]?.let { callbacks ->
                            callbacks.find { callback ->
                                callback is PreloadCallback && callback.fragmentClass == fragmentClass
                            }?.also { found ->
                                callbacks.remove(found)
                            }
                        }
                    }
                    if (callback is PreloadCallback) {
                        val dynamicPathGroup = callback.dynamicPathGroup
                        val strategy = navigateParam.preloadStrategy
                        if (strategy != null) {
                            // Falls through to a fresh child if the group's preload scene or its fragment is not there.
                            val preloadFragment = dynamicPathGroup.preloadScene?.fragment
                            // The strategy decides whether this preloaded fragment may serve the
                            // navigation; a mismatch leaves the preload scene in its group.
                            if (preloadFragment != null && strategy.matches(preloadFragment)) {
                                val preloadScene = requireNotNull(dynamicPathGroup.preloadScene)
                                // Cleared so the group no longer offers a scene that is being
                                // handed to a new child.
                                dynamicPathGroup.preloadScene = null
                                preloadScene.view?.let { view ->
                                    ViewUtils.resetContainerViewId(view)
                                }
                                // Without a view the preload is not used and control falls through
                                // to the fresh child.
                                if (preloadScene.view != null) {
                                    // 复用预加载
                                    val hostA = preloadScene.fragment!!
                                    // The new child gets newArguments as its saved state; delayed
                                    // view creation needs both the config value and
                                    // DelayCreateViewSwitch.
                                    val rootSceneFragment = SceneFactory.createChildScene(
                                        savedInstanceState = newArguments,
                                        isPreloadScene = false, requireResultCallback = true,
                                        delayCreateView = (safDelayCreateChildViewConfig.value as Boolean) && DelayCreateViewSwitch.isEnabled()
                                    )
                                    MainThreadCheck.checkKeep()
                                    rootSceneFragment.preloadScene = preloadScene
                                    // If the child is already at VIEW_CREATED or later, the
                                    // preloaded scene is attached now; otherwise only the field is
                                    // set here.
                                    if (rootSceneFragment.state >= SceneState.VIEW_CREATED) {
                                        rootSceneFragment.attachPreloadScene()
                                    }
                                    return@createChild Pair(rootSceneFragment, hostA)
                                }
                            }
                        }
                    }
                }
            }

            // Fresh path: the factory supplies the host that becomes toFragment.
            val targetFragment = fromScene()
            val themeId = targetFragment.safConfig()?.themeId
            // A null or zero themeId leaves the key unset; a non-zero one is stored with
            // transparent mix mode on.
            if ((safContextConfigEnabled.value as Boolean) && themeId != null && themeId != 0) {
                newArguments.putConfigArg(
                    "arg_context_config", SAFContextThemeConfig(
                        transparentMixModeEnabled = true,
                        themeId = themeId,
                    )
                )
            }

            // Binding is deferred: bindFragment runs only when rootScene invokes this provider.
            rootScene.fragmentProvider = {
                rootScene.bindFragment(targetFragment, fragmentClass)
            }
            rootScene.setArguments(newArguments)
            Pair(rootScene, targetFragment)
        }


        if (overlayData != null) {
            // MANUAL overlays are also indexed by toFragment in PlaceholderDismisser.placeholders,
            // so they can be looked up by that fragment.
            if (overlayData.config.lifecycleEnd == PlaceholderEndEvent.MANUAL) {
                overlayData.placeholder = toFragment
                PlaceholderDismisser.placeholders[toFragment] = overlayData
                "[SAFPlaceholder] registered for ${toFragment.javaClass.simpleName}"
            }

            // The end observer is attached for every lifecycleEnd, MANUAL included.
            val endListener = OverlayLifecycleObserver(
                overlaySnapshot = overlayData,
                config = overlayData.config,
                toFragment = toFragment
            )
            toFragment.addLifecycleListener(endListener)
            "[overlay] lifecycle observer attached to ${toFragment.javaClass.simpleName}"

        }
        // A missing config becomes SceneConfig(null); only non-null launchMode, enterSize and
        // exitSize overwrite its fields, and the result is written back before the transition is
        // read below.
        val safConfig = toFragment.safConfig() ?: SceneConfig(null)

        val launchMode = navigateParam.launchMode
        val enterSize = navigateParam.enterSize
        val exitSize = navigateParam.exitSize

        launchMode?.let { safConfig.transition = it }
        enterSize?.let { safConfig.enterSize = it }
        exitSize?.let { safConfig.exitSize = it }

        // 设置更新后的 SAFConfig
        toFragment.setSAFConfig(safConfig)

        val message = "navigate: $toFragment"
        ALog.e("SAFNavigator", message)
        println("SAFNavigator: $message")
        val safScene = SceneOptionsBuilder()
        // Resolved the same way as fromFragment; null when there is no root scene, which skips
        // both hooks.
        val navigatingFragment = fromRootScene?.let { root ->
            SceneHostResolver.resolveHost(root)
        }
        navigatingFragment?.onStartSafScene()
        if (ViewCreatedGate.isEnabled()) {
            SafNavigateNotifier.onStartSafNavigate(navigatingFragment)
        }

        val fromActivity = fromNavigationScene.requireActivity()


        // Read from the caller's arguments; any non-zero id selects the custom executor. Example:
        // with only the enter key set, AnimationExecutorB is still used, with 0 for the other
        // three.
        val exit = arguments.getInt("key_saa_scene_exit_anim", 0)
        val enter = arguments.getInt("key_saa_scene_enter_anim", 0)
        val exitB = arguments.getInt("key_saa_scene_return_anim", 0)
        val enterB = arguments.getInt("key_saa_scene_reenter_anim", 0)
        if (exit != 0 || enter != 0 || exitB != 0 || enterB != 0) {
            val animOptions = AnimationExecutorB(fromActivity, enter, exit, exitB, enterB)
            safScene.setAnimationExecutor(animOptions)
        } else {
            // Otherwise the transition comes from toFragment's config; if createTransaction
            // returns null, no executor is set.
            val context = fromNavigationScene.requireActivity()
            toFragment.safConfig()?.let {
                SceneTransitionUtils.createTransaction(it, context, /* isBaseHost= */ true)?.let { transaction->
                    toFragment.navigator.setAnimationExecutor(transaction)
                    safScene.setAnimationExecutor(toFragment.navigator)
                }
            }
        }

        val fragmentClassName = fragmentClass.name
        // Only SINGLE_TOP and SINGLE_TASK get a behavior, each matching scenes by the target class
        // name; other modes leave it null.
        val sceneBehavior = when (safConfig.transition) {
            LaunchMode.SINGLE_TOP -> SingleTopSceneBehavior(SingleTopBehavior2(fragmentClassName))
            LaunchMode.SINGLE_TASK -> SingleTaskSceneBehavior(SingleTaskBehavior2(fragmentClassName))
            else -> null
        }
        val currentLaunchMode = safScene.launchMode
        // Launch handling goes through sceneBehavior, so a builder already carrying a non-standard
        // launchMode is rejected.
        if (currentLaunchMode != null && currentLaunchMode != LaunchMode.STANDARD) {
            throw IllegalArgumentException("setLaunchMode is not null, please invoke setLaunchMode(null) or setLaunchMode(LaunchMode.STANDARD) at first")
        }
        safScene.sceneBehavior = sceneBehavior

        val activityResultForwarder = ActivityResultForwarder(
            fromRootScene,
            requestCode,
            pushResultCallback
        )

        // With the flag on, a result callback is set only for a requestCode other than -1 or a
        // non-null callback, and then fromRootScene is required; example: -1 with no callback sets
        // none. With the flag off, the forwarder is always set.
        if (SafFeatureFlags.setResultSceneEnabled) {
            if (requestCode != -1 || pushResultCallback != null) {
                requireNotNull(fromRootScene) {
                    "fromScene can't be null when requestCode is not -1 or pushResultCallback is not null"
                }
                safScene.setResultCallback(
                    ResultCallbackForwarder(
                        fromRootScene,
                        activityResultForwarder
                    )
                )
            }
        } else {
            safScene.setResultCallback(activityResultForwarder)
        }

        safScene.setAllowEarlyDispatchNavigation(true)
        safScene.setAllowEarlyDispatchActivityResult(true)
        // These options mirror safConfig after the overrides; reuse and the path matcher repeat
        // the values used for the reuse lookup.
        safScene.setNewSceneTaskEnabled(safConfig.newTask)
        safScene.setNeedDrawFirst(safConfig.needDrawFirst)
        safScene.setNeedRestore(safConfig.restore)
        safScene.setTranslucent(safConfig.translucent)
        safScene.setKeepPreviousScene(safConfig.keepPreviousScene)
        safScene.setReuse(navigateParam.useReuse)
        safScene.setScenePathMatcher(ScenePathTarget(fragmentClass))

        val hostActivity = if (fromRootScene != null) {
            fromRootScene.activity
        } else {
            null
        }
        // The is-check passes only when fromRootScene was non-null, so the !! below holds.
        if (hostActivity is SafActivity) {
            hostActivity.beforeNavigating(
                fromRootScene!!,
                saf
            )
        }



        // The chosen child and built options go to fromNavigationScene.LLLLLLZ as the last step,
        // after every hook above has run.
        fromNavigationScene.LLLLLLZ(child, safScene.build())


    }

}
