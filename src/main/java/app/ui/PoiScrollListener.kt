/*
 * Implements a RecyclerView scroll listener whose behaviour depends on kind: 0 serves an album
 * grid, 1 a reviews list, and any other value defers to the base class. For kind 0, a drag
 * followed by idle fires one page request, and onScrolled selects the tab of the first visible
 * item's section. For kind 1, a drag followed by idle sends one scroll event.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.album.assem.PoiAlbumContentAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsContentAssem

/**
 * The meaning of host, secondary and tracker depends on kind, and each is cast when used. For kind
 * 0 they are the album assem, a log source and the staggered layout manager. For kind 1 they are a
 * BooleanHolder, the reviews assem and a log source. A mismatched value throws ClassCastException.
 */
class PoiScrollListener(
    var host: Any?,
    var secondary: Any?,
    var tracker: Any?,
    val kind: Int
) : ScrollListenerBase() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val photoAssem = host as PoiAlbumContentAssem
                val tabAssem = secondary
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Clearing hasInitialTabs lets onScrolled start syncing tabs.
                        photoAssem.hasInitialTabs = false
                        photoAssem.hasInitialPages = true
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (photoAssem.hasInitialPages) {
                            // Cleared before requesting so a later idle callback without a new
                            // drag requests nothing.
                            photoAssem.hasInitialPages = false
                            val vm = photoAssem.vm
                            val params = LogParamHelper.fromSource(tabAssem as LogParamSource, null)
                            vm.tryPageRequest(photoAssem.finderInput.value as PageFinder, params, "scroll")
                        }
                    }
                }
            }
            1 -> {
                val holder = host as BooleanHolder
                val statTracker = tracker
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> holder.element = true
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Idle without a preceding drag sends no event.
                        if (holder.element) {
                            holder.element = false
                            val reviewAssem = secondary as PoiReviewsContentAssem
                            val reviewVm = reviewAssem.vm
                            PoiEvents.sendOperationOnPoi(
                                reviewVm.poiInfo(),
                                "scroll",
                                LogParamHelper.fromSource(statTracker as LogParamSource, null),
                                "poi_secondary_reviews_page",
                                "poi_review",
                                PageFinder.via(reviewAssem.finderInput)
                            )
                        }
                    }
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 0) {
            super.onScrolled(recyclerView, dx, dy)
            return
        }
        val photoAssem = host as PoiAlbumContentAssem
        val staggered = tracker as StaggeredGridLayoutManager
        // Tabs stay unchanged until the first drag clears hasInitialTabs.
        if (photoAssem.hasInitialTabs) return

        // When no position is returned this is -1, and tabIds.getOrNull(-1) then makes tabId -1
        // too.
        val firstVisible = staggered.LJIJ(null).firstOrNull() ?: -1

        val tabId = photoAssem.tabIds.getOrNull(firstVisible) ?: -1

        // Only react when the first visible item starts a new tab section
        val isNewTab = firstVisible == 0 ||
            photoAssem.tabIds.getOrNull(firstVisible) != photoAssem.tabIds.getOrNull(firstVisible - 1)

        val state = photoAssem.vm.state
        val index = state.selectedState.index

        // With tabIds [3, 3, 5] and position 2 first visible, tabId is 5 and differs from position
        // 1, so tab 5 is selected unless it already is. At position 1 the tab matches the previous
        // one, so nothing changes.
        if (tabId != index) {
            if (isNewTab) {
                val vm = photoAssem.vm
                val source = AlbumTabScrollSource
                vm.withState { vm.selectTab(tabId, source) }
            }
        }
    }
}
