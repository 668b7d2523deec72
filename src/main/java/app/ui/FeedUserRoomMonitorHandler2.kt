/*
 * Implements the room-monitor filter for the live feed. It reads the subscribe version from the
 * signal config and the message's data type, then picks the flags passed to the live-card
 * manager's resolve. The resolved pair is returned together with the homepage event name.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

// Decides, per subscribe version and data type, how a room monitor message is handled.
class FeedUserRoomMonitorHandler2(
    private val component: FeedLiveStatusManagerComponent
) : LiveFeedMonitorListener {

    override fun filter(message: FeedUserRoomMonitorMessage): LiveFeedMonitorResult {
        val awemeList = component.getAwemeList()
        val current = (component.viewPagerAbility.value as IViewPagerComponentAbility?)?.getCurrentAweme()
        // The hot-card flag holds only when both the main cache and the frontier hot-update
        // switches are enabled.
        val hotCard = component.mainEnableCache && component.frontierHotUpdateEnabled
        val dataType = message.dataType
        val subscribeVersion = LiveSignalConfigHolder.getSignalConfig().subscribeVersion

        // The first value of the pair becomes shouldTrace and the second becomes returnResult in
        // the result.
        val (shouldTrace: Boolean, returnResult: Boolean) = when (subscribeVersion) {
            // Version 1 forwards both known data types with the same arguments and drops all other
            // types as (false, false).
            1 -> {
                val isLiveCard = dataType == HOMEPAGE_HOT_DATA_TYPE || dataType == FEED_HOMEPAGE_DATA_TYPE
                if (isLiveCard) {
                    component.getLiveCardManager().resolve(current, awemeList, message, hotCard, true)
                } else {
                    Pair(false, false)
                }
            }
            // Version 2 separates the two types. For example, "homepage_hot" with hotCard true
            // still calls resolve(..., false, true), while "fyp_preview_card" calls resolve(...,
            // true, false).
            2 -> {
                when {
                    dataType == HOMEPAGE_HOT_DATA_TYPE ->
                        component.getLiveCardManager().resolve(current, awemeList, message, false, true)
                    dataType == FEED_HOMEPAGE_DATA_TYPE ->
                        component.getLiveCardManager().resolve(current, awemeList, message, hotCard, false)
                    else -> Pair(false, false)
                }
            }
            else -> component.getLiveCardManager().resolve(current, awemeList, message, hotCard, true)
        }

        // The event name is taken from the component every time, whichever branch produced the
        // flags.
        return LiveFeedMonitorResult(
            shouldTrace,
            returnResult,
            component.getHomepageEventName()
        )
    }

    companion object {
        private const val HOMEPAGE_HOT_DATA_TYPE: String = "homepage_hot"
        private const val FEED_HOMEPAGE_DATA_TYPE: String = "fyp_preview_card"
    }
}
