/*
 * Turns Explore feed scroll events into tracking reports, frame-balancer control, image preloading
 * and panel tab actions. A drag clears the view model's isReady and starts the shared balancer;
 * idle pauses it, checks preload at the computed last position and sends the idle event.
 * onScrolled reports a tab slide per quarter screen of positive dy and, when FollowStatusManager
 * enables the Explore scene, sums distance per direction to call selectPanelTab or
 * tryShowPanelTab.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment
import kotlin.math.abs
import kotlin.math.max

internal class ExploreFeedScrollListener(
    private val feedRecyclerView: FeedRecyclerView,
    private val component: ExploreFeedComponent,
) : ScrollListenerBase() {
    /**
     * Sum of positive dy since the last tab-slide report; cleared after each report.
     */
    private var downScrollDistance: Int = 0
    /**
     * Distance moved in the current scrollDirection for the panel thresholds; cleared on idle,
     * direction flips and panel actions.
     */
    private var slideDistance: Int = 0
    // 上划为+1,下滑为-1
    private var scrollDirection: Int = 1
    /**
     * Null unless the list uses ExploreStaggeredGridLayoutManager, and then isOnTop below is
     * always false.
     */
    private val staggeredLayoutManager =
        feedRecyclerView.layoutManager as? ExploreStaggeredGridLayoutManager

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        when (newState) {
            // Clearing isReady here is what lets the at-top condition in onScrolled fire on the
            // next non-positive scroll.
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                component.viewModel.isReady = false
                if (ExploreFluencyConfigs.isEnabled() && ExploreFluencyConfigs.isEnabled()) {
                    // Created once and kept in ExploreComponentHolder, so later drags restart the
                    // same instance and idle pauses it.
                    var balancer = ExploreComponentHolder.frameBalancer
                    if (balancer == null) {
                        balancer = DoFrameBalancer("exploreScroll", 3000L)
                        ExploreComponentHolder.frameBalancer = balancer
                    }
                    balancer.start()
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                slideDistance = 0
                if (ExploreFluencyConfigs.isEnabled()) {
                    ExploreComponentHolder.frameBalancer?.pause()
                }
                if (ExploreImagePreloadHolder.getConfig().enable) {
                    // 传递给图片预加载组件
                    val layoutManager = view.layoutManager
                    if (layoutManager is ExploreStaggeredGridLayoutManager) {
                        val positions = IntArray(layoutManager.LL)
                        layoutManager.LJIJJ(positions)
                        // Example: entries [12, 15] give 15; [15, 14] give max 15 over last 14, so
                        // 15. A missing value counts as 0.
                        val lastPosition = max(positions.maxValue() ?: 0, positions.lastValue() ?: 0)
                        if (lastPosition != RecyclerView.NO_POSITION) {
                            val network =
                                component.createNetworkErrorState() as? HeaderSwipeRefreshLayout
                            // Preload runs when no HeaderSwipeRefreshLayout is obtained or it is
                            // not refreshing.
                            if (network == null || !network.isRefreshing) {
                                // need filter error status or loading status
                                component.viewModel.listProcessor.checkAndPreloadImage(lastPosition)
                            }
                        }
                    }
                }
                if (ScrollIdleSetting.isEnabled()) {
                    component.withStateSafe(component.viewModel) {
                        component.onIdleScrollStateEvent()
                    }
                }
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            downScrollDistance += dy
            // Example: screenHeight 2000 gives 500, so a report fires once the sum passes 500 px,
            // then the sum restarts.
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

        // Panel tracking runs only for the enabled Explore scene and while EnableChecker reports
        // disabled.
        if (FollowStatusManager.isSceneEnabled(TabType.EXPLORE)) {
            if (!EnableChecker.isEnabled()) {
                if (dy > 0) {
                    if (scrollDirection < 0) {
                        slideDistance = 0
                        scrollDirection = 1
                    }
                    slideDistance += dy
                    component.registerScopes()?.let {
                        // Example: on a 1080 px wide screen the threshold is 108 px of positive dy
                        // while the panel shows.
                        if (it.isPanelShowing() && slideDistance > ScreenUtils.getScreenWidth(feedRecyclerView.context) * 0.1) {
                            component.registerScopes()?.selectPanelTab(null, true, true)
                            slideDistance = 0
                            return
                        }
                    }
                } else {
                    // A dy of 0 also lands here and, after a positive run, flips scrollDirection
                    // to -1.
                    val parentFragment = component.hostFragment()?.parentFragment
                    // Only a resumed host inside a visible BaseExploreFeedFragment counts
                    // non-positive scrolls.
                    if (parentFragment is BaseExploreFeedFragment && parentFragment.getFeedVisibility()) {
                        val fragmentState = component.hostFragment()?.lifecycle?.currentState
                        if (fragmentState == Lifecycle.State.RESUMED) {
                            if (scrollDirection > 0) {
                                slideDistance = 0
                                scrollDirection = -1
                            }
                            slideDistance += abs(dy)
                            val isOnTop =
                                staggeredLayoutManager?.LJIILL(null)?.firstValue() == 0
                            // 超过一定距离 或 ActionMove有位移 且在最顶部 第一次出现panel
                            if (slideDistance >= ScreenUtils.getScreenWidth(feedRecyclerView.context) * 0.6 || (isOnTop && !component.viewModel.isReady)) {
                                // At the top with the panel showing, the third argument is false
                                // and showPopupOnGroup follows; otherwise it is true.
                                if (isOnTop && component.registerScopes()?.isPanelShowing() == true) {
                                    component.registerScopes()?.let {
                                        it.tryShowPanelTab(
                                            "explore_slide_back",
                                            true,
                                            false
                                        )
                                    }
                                    component.showPopupOnGroup()
                                } else {
                                    component.registerScopes()
                                        ?.tryShowPanelTab("explore_slide_back", true, true)
                                }
                                slideDistance = 0
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
