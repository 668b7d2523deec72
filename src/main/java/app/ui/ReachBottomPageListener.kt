/*
 * Updates the takeover state on each page selection, marks cache items consumed and triggers
 * reach-bottom handling. It starts the takeover's stay timer on the first cache type two page and
 * clears any snapshot while the takeover is not over. It drops the takeover once the user moves
 * past its start onto a non-cache page that is not the last page. Only the onPageSelected(Int)
 * overload does any work.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent
import com.ss.android.ugc.aweme.feed.model.awemeCacheType
import com.ss.android.ugc.aweme.feed.model.cacheSourceType

class ReachBottomPageListener(private val fragment: ReachBottomCacheComponent) : SimplePageChangeListener {
    override fun onPageSelected(index: Int) {
        val curAweme = fragment.getViewPagerComponentAbility()?.getCurrentAweme()
        // the message is built but never written out
        "onPageSelected $index, type: ${curAweme?.awemeCacheType}, aid: ${curAweme?.aid}"
        // This latches isCheckType on the first selected page of cache type 0, as
        // FeedLoadCallback3 does for responses.
        if (!fragment.feedFetchListener.isCheckType && curAweme != null && curAweme.awemeCacheType == 0) {
            fragment.feedFetchListener.isCheckType = true
        }
        val takeOverStatus = fragment.takeOver
        if (takeOverStatus != null) {
            // curTime is set only once, so later cache pages keep the first timestamp.
            if (takeOverStatus.curTime < 0 && curAweme != null && curAweme.isCacheTypeTwo) {
                takeOverStatus.curTime = System.currentTimeMillis()
            }
            if (!takeOverStatus.isOver) {
                takeOverStatus.takeOverStatus = null
            }
            // E.g. with startIndex 3, selecting index 4 on a non-cache page away from the last
            // page ends the takeover.
            if (index > takeOverStatus.startIndex) {
                if (curAweme != null && !curAweme.isCacheTypeTwo) {
                    if (!fragment.isAtLastPage()) {
                        fragment.takeOver = null
                        ReachBottomCacheComponent.perfTracer.post { getProperties("fragment.takeOver == null because of !isCacheAweme") }
                    }
                }
            }
        }
        if (curAweme != null) {
            if (curAweme.isCacheTypeTwo || curAweme.cacheSourceType == CacheSourceType.OFFLINE_MODE.ordinal) {
                // The cache item is taken from the aweme's extras, and pages without one are
                // skipped.
                val cacheItem = getExtra(curAweme, "common_cache_item") as CommonCacheItem?
                if (cacheItem != null) {
                    CacheManager3.queueFor(cacheItem.providerType)?.markConsumed(cacheItem)
                    // cacheConsumed limits the offline toast to the first offline item this
                    // fragment shows.
                    if (!fragment.cacheConsumed && cacheItem.providerType == CacheSourceType.OFFLINE_MODE) {
                        fragment.cacheConsumed = true
                        OfflineToastRouter.instance.showToast()
                    }
                }
            }
        }
        // While no reach-bottom check is scheduled, it is triggered at once, or posted to the main
        // handler when the experiment is on.
        if (!fragment.scheduledReachBottom) {
            if (!ExperimentGate3.isEnabled()) {
                fragment.triggerReachBottom("page_change")
            } else {
                ViewUtils.postRunnable(
                    MainDispatcherHolder.instance.mainHandler,
                    PageSelectedReportRunnable(fragment)
                )
            }
        }
    }

    override fun onBeforePageChange() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(index: Int, selected: Boolean) {
    }

    override fun onPageUnSelected(page: PageUnselectedInfo) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onScrollToItemStart(position: Int, selected: Boolean) {
    }
}
