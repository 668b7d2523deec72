/*
 * Post-processes the mapped response of the single feed request inside a traced section.
 * obtainObject runs first: it flushes the debug service, and for load-more (pull type 2) with the
 * cache-clear config enabled it starts a load-more parse on the preloader's scope and stores the
 * list as the preloader's pending load-more list. accept then stamps source and creation time,
 * records success, stage and item count, ends the API monitor, reports the load monitor, and logs
 * the result as empty (null or no items) or successful.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService
import kotlinx.coroutines.launch

class ExploreFeedRefreshConsumer<T>(
    val pullType: Int,
    val isRefresh: Boolean,
) : Consumer<ExploreAwemeList> {
    override fun accept(it: ExploreAwemeList) {
        JankTracker.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$query\$2")
        obtainObject(it)
        it.sourceType = (if (isRefresh) ExploreCardType.REFRESH else ExploreCardType.LOADMORE).value
        it.createdSource = TimestampUtil.now()
        ExploreApiMonitor.isSuccess(true)
        ExploreApiMonitor.stage(it.info?.stage)
        ExploreApiMonitor.itemCount(it.items.orEmpty().size)
        // The API monitor is ended only after success, stage and item count are set.
        ExploreApiMonitor.end()
        ExploreLoadMonitor.recordStages(it.info?.stage)
        ExploreLoadMonitor.report(true)
        if (it.items.isNullOrEmpty()) {
            ErrorReporter5.log(
                Log.ERROR,
                "exploreFeed",
                "explore response empty data, rid${it.requestId}"
            )
        } else {
            ErrorReporter5.log(
                Log.INFO,
                "exploreFeed",
                "explore success, rid ${it.requestId}"
            )
        }
        JankTracker.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$query\$2")
    }

    private fun obtainObject(obtain: ExploreAwemeList) {
        (pluggableSpi(IExploreFeedDebugService::class.java))?.debugFlush()

        // Load-more responses (pull type 2) are handed to the preloader
        if (pullType == 2) {
            if (CacheClearConfig.getExploreCacheClearConfig().enable) {
                // Items, their count and the raw JSON are read before launch, so the coroutine
                // uses values from this moment; null items give an empty list and a size of 0.
                val items = obtain.items.orEmpty()
                val size = items.size
                val rawItemsJson = obtain.rawItemsJson
                ExploreAwemePreloader.parseScope.launch {
                    ExploreAwemePreloader.parseLoadMore(items, rawItemsJson, obtain, size)
                }
            }
            if (CacheClearConfig.getExploreCacheClearConfig().enable) {
                ExploreAwemePreloader.pendingLoadMoreList = if (pullType == 2) obtain else null
            }
        }
    }
}
