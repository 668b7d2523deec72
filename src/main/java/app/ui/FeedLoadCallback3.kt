/*
 * Tracks a feed request's state and, on success, reports how the current cache takeover is going.
 * loadStatus is Int.MIN_VALUE before any call, 1 on start, -1 on failure and 0 on success.
 * isCheckType latches to true the first time a non-empty response begins with an item of cache
 * type 0. ReachBottomPageListener can also set it, and ReachBottomListener reads it into the
 * takeover snapshot.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent
import com.ss.android.ugc.aweme.feed.model.awemeCacheType

class FeedLoadCallback3(private val fragment: ReachBottomCacheComponent) : FeedRequestListener() {
    private var loadStatus = Int.MIN_VALUE
    var isCheckType = false

    override fun onStart(response: Response) {
        loadStatus = 1
    }

    override fun onFailure(request: FeedRequest2) {
        loadStatus = -1
    }

    override fun onSuccess(response: Response) {
        ReachBottomCacheComponent.perfTracer.log("success $response", null)
        loadStatus = 0
        val items = response.feedItemList?.items
        // Null or empty item lists return before any type check or takeover work.
        if (items.isNullOrEmpty()) return
        if (!isCheckType) {
            val first = ListProtector.get(items, 0)
            if (first != null && first.awemeCacheType == 0) {
                isCheckType = true
            }
        }
        // Without an active takeover there is nothing to report.
        val takeOverStatus = fragment.takeOver ?: return
        val requestComplete = takeOverStatus.isOver
        val aweme = fragment.getViewPagerComponentAbility()?.getCurrentAweme()
        // Stay time is in whole seconds since curTime, or 0 while curTime is still -1; e.g. 2500
        // ms gives 2.
        val stayTime = if (takeOverStatus.curTime >= 0) {
            (System.currentTimeMillis() - takeOverStatus.curTime) / 1000
        } else 0L
        // golden_house_work is reported only while the current page is a cache type two item and
        // the takeover is not yet over.
        if (aweme != null && aweme.isCacheTypeTwo) {
            if (!requestComplete) {
                ReachBottomCacheComponent.perfTracer.post { getProperties(response) }
                val isBoot = response.pullType == 0
                CacheReporter.reportEvent(
                    "golden_house_work", mapOf(
                        "is_boot" to if (isBoot) 1 else 0,
                        "current_index" to (fragment.getViewPagerComponentAbility()?.getCurrentIndex() ?: -1),
                        "enter_from" to "homepage_hot",
                        "golden_house_insert_count" to takeOverStatus.insertCount,
                        "golden_house_video_duration" to stayTime
                    )
                )
            }
        }
        // The exit is recorded only after the takeover is over, with a reason derived from the
        // pull type: 0 is init, 2 is load-more, anything else is others.
        if (!takeOverStatus.isOver) {
            return
        }
        val reason = when (response.pullType) {
            0 -> "request_done_init"
            2 -> "request_done_loadmore"
            else -> "others"
        }
        fragment.recordExit(
            items.size, reason
        )
    }

}
