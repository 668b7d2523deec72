/*
 * Handles page selection in one of two paged screens, chosen by type. Type 0 passes the position
 * and the holder's item to the series feed view model. Type 1 updates the drama picks view model:
 * it sets the current item, records a no-network edge flag, moves the selected id forward and
 * reports the item to the ad and commerce trackers. The assem and holder must have the classes
 * that type expects, or the casts throw.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.log.ICommerceSessionPositionManagerService
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksAssem
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksPanel

/** Page listener for the series feed (type 0) and the drama picks panel (type 1). */
class FeedPageChangeListener3(
    @JvmField var assem: Any?,
    @JvmField var holder: Any?,
    @JvmField val type: Int,
) : LiveRoomPageListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> (assem as SeriesFeedAssem).viewModel.onPageChanged(AwemePositionEvent(position, (holder as SeriesFeedViewHolder).pageInfo?.aweme))
            1 -> {
                val vm = (assem as DramaPicksAssem).viewModel
                val pageInfo = (holder as DramaPicksPanel).pageInfo
                val awemes = (vm.state as DramaPicksState).listState.items
                // If the holder has no page item, this takes the list item at position. getOrNull
                // gives null for a null list or an out-of-range position, and a null current item
                // skips the tracking below.
                vm.currentAweme = pageInfo?.aweme
                    ?: awemes?.getOrNull(position)
                if (NoNetDetectSettings.isEnabled()) {
                    // A null list counts as size 0, so only position 0 is flagged. With 5 items,
                    // positions 0 and 4 set the flag and positions 1 to 3 clear it.
                    val dataSize = awemes?.size ?: 0
                    // Whether the selected page is the first or the last one.
                    val atEdge = position == 0 || (position > 0 && position == dataSize - 1)
                    try {
                        if (NoNetDetectSettings.isEnabled()) {
                            NoNetDetectHelper.lastFeedInSeries.set(atEdge)
                        }
                    } catch (e: Exception) { ViewUtils5.logException(e) }
                }
                val currentAweme = vm.currentAweme
                if (currentAweme != null) {
                    // Matches by the source_video_id mob parameter when there is one, otherwise by
                    // aid.
                    val currentAid = currentAweme.mobParams?.get("source_video_id") ?: currentAweme.aid
                    val currentIndex = (vm.state as DramaPicksState).listState.items?.indexOfFirst { it.aid == currentAid } ?: -1
                    val selectedIndex = (vm.state as DramaPicksState).listState.items?.indexOfFirst { it.aid == vm.selectedAid } ?: -1
                    // selectedAid only moves forward: current index 3 against selected index 1
                    // replaces it, and going back to index 0 keeps it. A current id missing from
                    // the list gives -1 and never replaces it.
                    if (currentIndex > selectedIndex) {
                        vm.selectedAid = currentAid
                    }
                    (vm.adTracker.value as RecyclerAwemeViewHelper).onAwemeShown(currentAweme)
                    pluggableSpi(ICommerceSessionPositionManagerService::class.java)?.onAwemeSelected(currentAweme)
                }
            }
        }
    }
}
