package app.ui

import android.os.Bundle

/**
 * The options of a navigation scene, carried in its arguments: the root scene's class and
 * arguments, and how the scene draws, restores and switches its pages.
 */
class NavigationOptions(
    @JvmField val rootSceneArguments: Bundle?,
    rootSceneClass: Class<*>?
) {
    @JvmField
    var rootSceneClassName: String? = rootSceneClass?.name
    var drawWindowBackground = true
    var fixSceneWindowBackground = true
    var supportRestore = false
    var autoRecycleInvisibleScenesThreshold = 0f
    var sceneBackgroundResId = 0
    var isolateDecorView = false
    var usePostInLifecycle = false
    var useIdleWhenStop = false
    var lazyLoadUnnecessaryView = false
    var mergeNavigationSceneView = false
    var reuseOutsideView = false
    var optimizeSceneSwitch = false
    var optimizeSceneLayout = false
    var useWindowFocusChangedDispatch = false

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("extra_rootScene", rootSceneClassName)
        bundle.putBundle("extra_rootScene_arguments", rootSceneArguments)
        bundle.putBoolean("extra_drawWindowBackground", drawWindowBackground)
        bundle.putBoolean("extra_fixSceneBackground_enabled", fixSceneWindowBackground)
        bundle.putBoolean("extra_supportRestore", supportRestore)
        bundle.putFloat("extra_autoRecycleInvisibleScenesThreshold", autoRecycleInvisibleScenesThreshold)
        bundle.putInt("extra_sceneBackground", sceneBackgroundResId)
        bundle.putBoolean("extra_isolateDecorView", isolateDecorView)
        bundle.putBoolean("extra_usePostInLifecycle", usePostInLifecycle)
        bundle.putBoolean("extra_useIdleWhenStop", useIdleWhenStop)
        bundle.putBoolean("extra_lazyLoadUnnecessaryView", lazyLoadUnnecessaryView)
        bundle.putBoolean("extra_mergeNavigationSceneView", mergeNavigationSceneView)
        bundle.putBoolean("extra_reuseOutsideView", reuseOutsideView)
        bundle.putBoolean("extra_optimizeSceneSwitch", optimizeSceneSwitch)
        bundle.putBoolean("extra_optimizeSceneLayout", optimizeSceneLayout)
        bundle.putBoolean("extra_useWindowFocusChangedDispatch", useWindowFocusChangedDispatch)
        return bundle
    }

    companion object {
        /** The options that toBundle wrote; missing keys read as their defaults. */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): NavigationOptions {
            val options = NavigationOptions(bundle?.getBundle("extra_rootScene_arguments"), null)
            if (bundle == null) return options
            options.rootSceneClassName = bundle.getString("extra_rootScene")
            options.drawWindowBackground = bundle.getBoolean("extra_drawWindowBackground", true)
            options.fixSceneWindowBackground = bundle.getBoolean("extra_fixSceneBackground_enabled", true)
            options.supportRestore = bundle.getBoolean("extra_supportRestore")
            options.autoRecycleInvisibleScenesThreshold = bundle.getFloat("extra_autoRecycleInvisibleScenesThreshold")
            options.sceneBackgroundResId = bundle.getInt("extra_sceneBackground")
            options.isolateDecorView = bundle.getBoolean("extra_isolateDecorView")
            options.usePostInLifecycle = bundle.getBoolean("extra_usePostInLifecycle")
            options.useIdleWhenStop = bundle.getBoolean("extra_useIdleWhenStop")
            options.lazyLoadUnnecessaryView = bundle.getBoolean("extra_lazyLoadUnnecessaryView")
            options.mergeNavigationSceneView = bundle.getBoolean("extra_mergeNavigationSceneView")
            options.reuseOutsideView = bundle.getBoolean("extra_reuseOutsideView")
            options.optimizeSceneSwitch = bundle.getBoolean("extra_optimizeSceneSwitch")
            options.optimizeSceneLayout = bundle.getBoolean("extra_optimizeSceneLayout")
            options.useWindowFocusChangedDispatch = bundle.getBoolean("extra_useWindowFocusChangedDispatch")
            return options
        }
    }
}
