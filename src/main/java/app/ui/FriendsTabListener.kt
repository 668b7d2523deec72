/*
 * Runs only when the tab index is 0 and the tab name is "FRIENDS_TAB", and only if the list view
 * exists; it then notifies the story ability and posts a DispatchingRunnable onto that list view.
 */
package app.ui

import android.os.Bundle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem
import lambdas.DispatchingRunnable

class FriendsTabListener(
    val assem: FeedSkylightToolbarIconBridgeAssem
) : FriendsTabDotProvider {

    override fun onTabSelected(
        tabName: String,
        tag: String,
        fromTab: Boolean,
        fromUser: Boolean,
        bundle: Bundle?,
        enterMethod: String?
    ) {
        // Either check failing skips all work, e.g. index 1 with "FRIENDS_TAB" returns at once.
        val notFriendsTab = assem.tabIndex() != 0 || tabName != "FRIENDS_TAB"
        if (notFriendsTab) {
            return
        }

        val list = assem.listView() ?: return

        val storyAbility = assem.storyAbility()
        storyAbility?.notifyTab("FRIENDS_FEED", enterMethod ?: "", assem.stateHolder().currentTabId(), false)

        val postRunnable = DispatchingRunnable(assem, list, 8)
        HandlerHook.viewPost(list, postRunnable)
    }
}
