/*
 * Forwards a feed node's show and hide callbacks, each carrying a Bundle, to a
 * GenericFeedFragment. When panelContext's tabName is "Friends", the Bundle goes through
 * dispatchFriendsEvent to the fragment's page show or leave call. Any other tab, or a null
 * panelContext, goes through dispatchEvent with tag, and onFeedPageChange handles both show and
 * hide.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.feed.platform.fragment.GenericFeedFragment

class FeedNodeVisibilityListener(@JvmField val panelContext: PanelContext?, @JvmField val fragment: GenericFeedFragment, @JvmField val tag: String) : NodeVisibilityListener {
    override fun onNodeHide(hostParam: Bundle) {
        if (panelContext?.tabName == "Friends") {
            HoxNodeEvents.dispatchFriendsEvent(hostParam) { fragment.awemePageLeave(it) }
        } else {
            HoxNodeEvents.dispatchEvent(fragment, hostParam, tag) { fragment.onFeedPageChange(it) }
        }
    }

    override fun onNodeShow(hostParam: Bundle) {
        if (panelContext?.tabName == "Friends") {
            HoxNodeEvents.dispatchFriendsEvent(hostParam) { fragment.awemePageShow(it) }
        } else {
            HoxNodeEvents.dispatchEvent(fragment, hostParam, tag) { fragment.onFeedPageChange(it) }
        }
    }

    override fun getHoxNodeTag(): String {
        return ""
    }
}
