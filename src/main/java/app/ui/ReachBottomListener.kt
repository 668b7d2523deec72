/*
 * When a feed change completes at the last page, closes the running takeover and starts a cache
 * fetch. The snapshot of index, current item and isCheckType is taken only when the takeover first
 * closes. The fetch starts only when the cache-count experiment value is positive and no fetch is
 * already loading. CacheFetchCallback clears isLoadingPage when it gets the result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent

class ReachBottomListener(private val fragment: ReachBottomCacheComponent) : FeedModifyCallback {
    override fun onComplete() {
        if (fragment.isAtLastPage()) {
            ReachBottomCacheComponent.perfTracer.post { getProperties("reachBottom") }
            fragment.initGoldenHouseState()
            val takeOverStatus = fragment.takeOver
            if (takeOverStatus != null && !takeOverStatus.isOver) {
                takeOverStatus.isOver = true
                // A missing view pager records -1 as the snapshot index.
                val index =
                    fragment.getViewPagerComponentAbility()?.getCurrentIndex() ?: -1
                takeOverStatus.takeOverStatus = ReachBottomStatus(
                    index,
                    fragment.getViewPagerComponentAbility()?.getCurrentAweme(),
                    fragment.feedFetchListener.isCheckType,
                )
            }
            if (AB_TEST_CACHE_TOTAL_COUNT.value > 0 && !fragment.isLoadingPage) {
                fragment.isLoadingPage = true
                CacheManager3.fetch(
                    CacheFetchCallback(
                        fragment,
                        "reach_bottom",
                        isCache = true
                    ), null
                )
            }
        }
    }
}
