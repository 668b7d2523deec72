/*
 * Scroll listener for the topic feed list. On idle it checks image preload at the computed last
 * position unless the refresh layout is refreshing and, with ScrollIdleSetting on, refreshes
 * component state; a drag clears specialShapedCardTriggerType. onScrolled reports a tab slide per
 * quarter screen of positive dy.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import kotlin.math.max

internal class ExploreTopicScrollListener(
    private val component: ExploreTopicGeneralFeedListComponent,
    private val feedRecyclerView: FeedRecyclerView
) : ScrollListenerBase() {

    /**
     * Sum of positive dy since the last tab-slide report.
     */
    private var downScrollDistance: Int = 0

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        if (ExploreImagePreloadHolder.getConfig().enable && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 传递给图片预加载组件
            val layoutManager = view.layoutManager
            if (layoutManager is ExploreStaggeredGridLayoutManager) {
                val positions = IntArray(layoutManager.LL)
                layoutManager.LJIJJ(positions)
                // Example: [8, 11] gives 11; [11, 9] gives 11; a missing value counts as 0.
                val lastPosition = max(positions.maxValue() ?: 0, positions.lastValue() ?: 0)
                if (lastPosition != RecyclerView.NO_POSITION) {
                    // A null refresh layout also passes, since null != true.
                    if (component.refreshLayout?.isRefreshing != true) {
                        // need filter error status or loading status
                        component.viewModel.listProcessor.checkAndPreloadImage(lastPosition)
                    }
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Reached on drag start even when preload is enabled, because the first branch needs
            // the idle state.
            component.viewModel.specialShapedCardTriggerType = false
        }
        if (ScrollIdleSetting.isEnabled()) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Runs on every idle while enabled, independent of the preload branch.
                component.refreshState()
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            downScrollDistance += dy
            // Example: screenHeight 2400 gives 600, so the counter must pass 600 px before
            // reporting and restarting.
            if (downScrollDistance >
                ScreenMetrics.getScreenInfo(feedRecyclerView.context, null).screenHeight * 0.25
            ) {
                val fromType =
                    if (component.viewModel.exploreFrom == "explore_in_feed") {
                        "explore_preview"
                    } else {
                        ""
                    }

                ExploreTracker.reportTabSlide(
                    component.feedRepository?.topicId,
                    fromType,
                    component.feedViewState?.title,
                    component.feedRepository?.topicName
                )
                downScrollDistance = 0

            }
        }
    }
}
