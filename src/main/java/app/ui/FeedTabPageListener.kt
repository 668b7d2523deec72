/*
 * Handles page selection for six feed tabs, chosen by tabType 0 to 5. Tabs 0, 1, 3 and 5 write a
 * shared NoNetDetectHelper flag that is true when the selected page is the first or last in the
 * fragment's adapter. Tab 2 sets or clears this fragment's bit in a shared bit set instead. Tab 4
 * hands the position to the drama top tab. Tab 0 also updates the FeedStats counters, which are
 * shared across instances. Any other tabType does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.popularfeed.ui.FeedPopularFragment
import com.ss.android.ugc.aweme.repostfeed.ui.RepostFeedFragment
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedFragment
import com.ss.android.ugc.aweme.topicfeed.ui.fragment.BaseTopicFeedFragment
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedFragment

/**
 * assem must be the fragment or assem class that tabType expects, because each branch casts it
 * directly.
 */
class FeedTabPageListener(@JvmField var assem: Any?, @JvmField val tabType: Int) : LiveRoomPageListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        when (tabType) {
            0 -> {
                if (NoNetDetectSettings.isEnabled()) {
                    // The cast and the adapter lookup sit inside the try, so a failure here is
                    // logged and the rest of the branch still runs.
                    try {
                        // With an adapter count of 10, positions 0 and 9 set the flag and
                        // positions 1 to 8 clear it. A count of 1 flags only position 0.
                        val atEdge = position == 0 || (position > 0 && position == (assem as RepostFeedFragment).feedAssem.adapter.count - 1)
                        if (NoNetDetectSettings.isEnabled()) {
                            NoNetDetectHelper.lastFeedInRepost.set(atEdge)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
                val fragment = assem as RepostFeedFragment
                val currentAweme = fragment.feedAssem.currentAweme
                if (currentAweme != null) {
                    val aid = currentAweme.aid
                    val cards = (fragment.feedVM.state as RepostFeedState).listState.items
                    // Only a card whose aweme has the same aid as the current item is counted; if
                    // none matches, FeedStats stays unchanged.
                    val currentCard = cards?.firstOrNull { it.aweme?.aid == aid }
                    if (currentCard != null) {
                        // Count each newly reached position once, split by data source.
                        FeedStats.currentPosition = position
                        // Position 0 resets furthestPosition and always counts, so coming back to
                        // the top starts the count again. For example, positions 0, 1, 2, 1, 3 add
                        // 4 counts, and a later 0, 1 adds 2 more.
                        if (FeedStats.currentPosition == 0) {
                            FeedStats.furthestPosition = 0
                            // Cards from the SORT data level go to sortSourceCount and every other
                            // source goes to otherSourceCount.
                            if (currentCard.source == FeedDataLevel.SORT.dataLevel) {
                                FeedStats.sortSourceCount++
                            } else {
                                FeedStats.otherSourceCount++
                            }
                        } else if (FeedStats.currentPosition > FeedStats.furthestPosition) {
                            // Only positions beyond the furthest one reached add a count, so
                            // scrolling back over earlier pages adds nothing.
                            if (currentCard.source == FeedDataLevel.SORT.dataLevel) {
                                FeedStats.sortSourceCount++
                            } else {
                                FeedStats.otherSourceCount++
                            }
                            FeedStats.furthestPosition = FeedStats.currentPosition
                        }
                    }
                }
            }
            1 -> {
                if (NoNetDetectSettings.isEnabled()) {
                    try {
                        val atEdge = position == 0 || (position > 0 && position == (assem as LiveSingleFeedFragment).feedAssem.adapter.count - 1)
                        if (NoNetDetectSettings.isEnabled()) {
                            NoNetDetectHelper.lastLiveFeedInLiveFeed.set(atEdge)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
            }
            2 -> {
                if (NoNetDetectSettings.isEnabled()) {
                    try {
                        // isLast is true at the first or the last position, the same edge test the
                        // other tabs use.
                        val isLast = position == 0 || (position > 0 && position == (assem as BaseTopicFeedFragment).feedAssem.adapter.count - 1)
                        // requestBit picks this fragment's slot in the shared bit set, so several
                        // topic fragments can each record their own edge state.
                        val bit = (assem as BaseTopicFeedFragment).requestBit
                        if (NoNetDetectSettings.isEnabled()) {
                            if (isLast) NoNetDetectHelper.topicFeedRequestBits.set(bit)
                            else NoNetDetectHelper.topicFeedRequestBits.clear(bit)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
            }
            3 -> {
                if (NoNetDetectSettings.isEnabled()) {
                    try {
                        val atEdge = position == 0 || (position > 0 && position == (assem as FeedPopularFragment).feedAssem.adapter.count - 1)
                        if (NoNetDetectSettings.isEnabled()) {
                            NoNetDetectHelper.lastPopularFeed.set(atEdge)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
            }
            // This tab skips the no-network check and passes the position straight through.
            4 -> {
                (assem as DramaTopTabMainAssem).onTabSelected(position)
            }
            5 -> {
                if (NoNetDetectSettings.isEnabled()) {
                    try {
                        val atEdge = position == 0 || (position > 0 && position == (assem as StemFeedFragment).feedAssem.adapter.count - 1)
                        if (NoNetDetectSettings.isEnabled()) {
                            NoNetDetectHelper.lastFeedInStem.set(atEdge)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
            }
        }
    }
}
