package app.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.SAFFragmentRootScene

/**
 * Runs a block inside a stage of the owner's lifecycle registry, so the stage's checks hold off
 * while it runs; an owner without stage checks just runs it.
 */
fun <T> LifecycleOwner.runWithLifecycle(flag: LifecycleFlag, block: () -> T): T {
    val registry = lifecycle as? LifecycleState ?: return block()
    return registry.runInStage(flag, block)
}

/** The page shown on top of a single-activity host: the root fragment of its top root scene. */
fun findCurrentFragment(activity: SafActivity): SafFragment? {
    val top = activity.navigationScene?.LLLLIIIILLL() ?: activity.rootSAFSceneWrapper?.scene
    return when (top) {
        is SAFFragmentRootScene -> top.contentScene
        is DynamicScene -> top.childScene?.contentScene
        else -> null
    }
}

/** The root scene wrapper of a single-activity host. */
fun findRootSceneWrapper(activity: SafActivity): SceneHost4? = activity.rootSAFSceneWrapper

/** A scene that is not showing its view takes no key events. */
fun Scene.shouldSkip(): Boolean = mView == null || mView.parent == null

/** The names of the configuration fields that a Configuration.diff result holds. */
fun Int.describe(): String {
    val names = listOf(
        ActivityInfo.CONFIG_MCC to "mcc", ActivityInfo.CONFIG_MNC to "mnc",
        ActivityInfo.CONFIG_LOCALE to "locale", ActivityInfo.CONFIG_TOUCHSCREEN to "touchscreen",
        ActivityInfo.CONFIG_KEYBOARD to "keyboard", ActivityInfo.CONFIG_KEYBOARD_HIDDEN to "keyboardHidden",
        ActivityInfo.CONFIG_NAVIGATION to "navigation", ActivityInfo.CONFIG_ORIENTATION to "orientation",
        ActivityInfo.CONFIG_SCREEN_LAYOUT to "screenLayout", ActivityInfo.CONFIG_UI_MODE to "uiMode",
        ActivityInfo.CONFIG_SCREEN_SIZE to "screenSize", ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE to "smallestScreenSize",
        ActivityInfo.CONFIG_DENSITY to "density", ActivityInfo.CONFIG_LAYOUT_DIRECTION to "layoutDirection",
        ActivityInfo.CONFIG_FONT_SCALE to "fontScale"
    )
    return names.filter { (bit, _) -> this and bit != 0 }.joinToString("|") { it.second }
}

/**
 * Opens a fragment page in a navigation scene: a new root scene (or the given one) that builds
 * the fragment with the factory, pushed on top. The arguments name the fragment's class.
 */
fun NavigationScene.pushSafFragment(
    fromScene: Scene?,
    fragmentClass: Class<*>,
    factory: () -> Any?,
    requestCode: Int = -1,
    arguments: Bundle? = null,
    rootScene: SAFFragmentRootScene? = null
) {
    val scene = rootScene ?: SAFFragmentRootScene()
    val args = arguments ?: Bundle()
    args.putString("fragmentClass", fragmentClass.name)
    scene.mArguments = args
    scene.rootFragmentFactory = { factory() as SafFragment }
    push(scene)
}

/** Which boosts a page opening takes, one bit each: 1 CPU, 2 GC block, 4 priority, 8 JIT block. */
fun flags(): Int = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "saf_navigation_boost_flags", true)
