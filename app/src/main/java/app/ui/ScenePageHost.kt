package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene

/**
 * A page as the page observers see it: the scene, fragment or activity that shows it.
 */
open class ScenePageHost(@JvmField val host: Any) {
    /** The activity that shows the page: the host itself, or its fragment's or scene's activity. */
    open fun getActivity(): Activity? = when (host) {
        is Activity -> host
        is Fragment -> host.activity
        is Scene -> host.activity
        else -> null
    }

    /** The page's view: the fragment's or scene's view, or the activity's window view. */
    open fun getHostView(): View? = when (host) {
        is Activity -> host.window?.decorView
        is Fragment -> host.view
        is Scene -> host.view
        else -> null
    }

    /** The page's fragment, where the page is one. */
    open fun getFragment(): Fragment? = host as? Fragment

    override fun toString(): String = "ScenePageHost($host)"
}
