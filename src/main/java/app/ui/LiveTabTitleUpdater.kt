/*
 * When the holder's live tab config is enabled, marks the tab selected if the written value equals
 * the title expected for tabType; the key is never read.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.FeedLiveViewHolderNewV2

class LiveTabTitleUpdater(val holder: FeedLiveViewHolderNewV2, val tabType: String) : KeyValueWriter {
    override fun write(key: String?, value: String?) {
        val tabId = holder.liveTabConfig.enabled
        if (!tabId) {
            return
        }
        holder.getPlayerVm()?.livePlayHelper?.setTabSelected(
            when (tabType) {
                "homepage_hot" -> value == "For You"
                "homepage_follow" -> value == "Following"
                else -> value == ""
            }
        )
    }
}
