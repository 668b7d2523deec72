package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * Builds the main activity's content: one full-size container view, R.id.t9v, that the root
 * scene's view goes into.
 */
class MainActivityProxy {
    fun createContainerView(activity: Activity): View {
        val container = FrameLayout(activity)
        container.id = R.id.t9v
        activity.setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return container
    }
}
