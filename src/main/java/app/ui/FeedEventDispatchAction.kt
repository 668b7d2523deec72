/*
 * Handles events delivered to a feed video assem by lazily loading extra slot assems when the
 * current item calls for them. Null events are dropped. Otherwise three independent checks run in
 * order: the login slot for the current aweme on the friends tab, the next login slot for a login
 * aweme on the friends login tab, and a repost bottom bar host on the repost feed.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class FeedEventDispatchAction(
    private val componentHolder: ValueBox<AssemType<out ReusedUISlotAssem<out PagingMarker>>>
) : (FeedVideoAssem, Any?) -> Unit {
    override fun invoke(assem: FeedVideoAssem, event: Any?) {
        if (event == null) return

        val currentAwemeId = (ItemParamsProvider.getParams(assem) as VideoItemParams)
            .getAweme().getAid()

        if (currentAwemeId == FriendsLoginState.getCurrentAid()) {
            if (HomepageTabUtils.isFriendsTab(assem.pageParams.eventType)) {
                ReusedAssemLoader.safeTriggerLazyLoad(
                    assem, FriendsLoginState.getLoginSlot(), true, null
                )
            }
        }

        if (HomepageTabUtils.isFriendsLoginTab(assem.pageParams.eventType)) {
            val aweme = (assem.itemHolder?.videoParams as VideoItemParams).getAweme()
            if (FriendsLoginState.isAwemeForLogin(aweme)) {
                ReusedAssemLoader.safeTriggerLazyLoad(
                    assem, FriendsLoginState.getNextLoginSlot(), true, null
                )
            }
        }

        if (HomepageTabUtils.isRepostFeed(assem.pageParams.eventType)) {
            val aweme = (assem.itemHolder?.videoParams as VideoItemParams).getAweme()
            if (BottomBarController2.shouldShowRepostBar(aweme)) {
                // Uses the host stored in the shared holder when set, else the default host.
                val host = componentHolder.element ?: BottomBarController2.getDefaultHost()
                ReusedAssemLoader.safeTriggerLazyLoad(assem, host, true, null)
            }
        }
    }
}
