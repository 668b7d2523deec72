/*
 * Shows and removes the match title area held in the luh container. onLoad stores the widget and
 * makes the container visible. It then takes the fragment from the widget callback or, failing
 * that, from the view tree, and returns when neither yields one. unloadTitle hides the container,
 * asks the fragment's Lynx supervisor to unload MatchWidgetTitleLayout and logs whether that
 * worked.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.multimatch.ui.audience.v2.views.MatchWidgetTitleLayout
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.ss.android.ugc.tiktok.lite.R

class MatchWidgetTitleView {
    private var widget: MatchBaseWidget? = null

    fun unloadTitle() {
        Logger.info("MatchWidgetTitleView", " on destroy called ")
        val containerView = widget?.findViewById<FrameLayout>(R.id.luh)
        containerView.setGone()

        widget?.let {
            val fragment = it.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(it.view)
            if (fragment != null) {
                // A missing supervisor counts as a failed unload and logs false.
                val unloadSuccess = LynxAssemCenter.getSupervisor(fragment)?.LJIIIZ(null, MatchWidgetTitleLayout::class) ?: false
                Logger.info("MatchWidgetTitleView", " unloadSuccess = $unloadSuccess")
            }
        }
        containerView?.hideView()
    }
    fun onLoad(widget: MatchBaseWidget? , matchType: MatchType?) {
        Logger.info("MatchWidgetTitleView", "onLoad, show match title view")
        // Stored for unloadTitle, which finds the same container and fragment through it.
        this.widget = widget
        val containerView = widget?.findViewById<View>(R.id.luh)
        containerView?.setVisible()

        Logger.info(
            "MatchWidgetTitleView",
            "matchType = $matchType, widget = $widget, container = $containerView, fragment = ${widget?.let { it.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(it.view) }}"
        )
        widget?.let {
            // Falls back to searching the view tree when the widget callback has no fragment, and
            // stops if neither finds one.
            val fragment = it.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(it.view) ?: return
            fragment.launchAssem {
            }
        }
    }
}
