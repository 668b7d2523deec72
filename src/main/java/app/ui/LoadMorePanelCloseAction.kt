/*
 * Closes the load-more panel's host screen. The pluggable service maps the panel's fragment to a
 * detail fragment, which is finished if it is a SafFragment. If the service is absent or returns
 * another fragment type, the Activity hosting the panel's fragment is finished instead, when there
 * is one.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePanelComponent

class LoadMorePanelCloseAction(val panelComponent: LoadMorePanelComponent) : PanelAction {

    override fun close() {
        val safService = pluggableSpi(IDetailFeedSafService::class.java) as? IDetailFeedSafService
        val fragment: Fragment? = if (safService != null) {
            safService.getDetailFragment(panelComponent.panelContext.fragment)
        } else {
            null
        }
        if (fragment is SafFragment) {
            fragment.finish()
        } else {
            val fragment2: Fragment? = panelComponent.panelContext.fragment
            val activity: Activity? = fragment2?.activity
            activity?.finish()
        }
    }
}
