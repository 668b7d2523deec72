/*
 * Post-processes each mapped chunk response of the chunked feed request inside a traced section.
 * It flushes the debug service, marks cold-boot render start and stage, and stamps the list with
 * its refresh or load-more source and creation time. It then records success, stage, item count
 * and preload data on the API monitors. Null or empty items are reported as an empty success and
 * logged as an error; other lists are reported as successful but not yet rendered.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreColdBootMonitor
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IExploreFeedDebugService

/**
 * 分块响应消费者
 */
class ExploreChunkResponseConsumer<T>(
    val isRefresh: Boolean,
) : Consumer<ExploreAwemeList> {
    override fun accept(it: ExploreAwemeList) {
        JankTracker.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$3")
        (pluggableSpi(IExploreFeedDebugService::class.java))?.debugFlush()
        ExploreColdBootMonitor.startRender()
        ExploreColdBootMonitor.stage(it.info?.stage)
        // isRefresh true gives REFRESH's value, false gives LOADMORE's value.
        it.sourceType = (if (isRefresh) ExploreCardType.REFRESH else ExploreCardType.LOADMORE).value
        it.createdSource = TimestampUtil.now()
        ExploreApiMonitor.isSuccess(true)
        ExploreApiMonitor.stage(it.info?.stage)
        // Item count and preload status and TTL are recorded on the first-chunk monitor returned
        // here, not on ExploreApiMonitor itself.
        val chunkMonitor = ExploreApiMonitor.firstChunkResponse()
        chunkMonitor.itemCount(it.items.orEmpty().size)
        chunkMonitor.preloadStatus(it.preloadInfo?.preloadStatus).preloadTTL(it.preloadInfo?.preloadTtl)
        ExploreLoadMonitor.recordStages(it.info?.stage)
        if (it.items.isNullOrEmpty()) {
            Explore0VVTrackerMonitor.dataStatus(ExploreRequestStatus.REQUEST_SUCCESS_EMPTY)
            ErrorReporter5.log(
                Log.ERROR,
                "exploreFeed",
                "explore response empty data, rid${it.requestId}"
            )
        } else {
            Explore0VVTrackerMonitor.dataStatus(ExploreRequestStatus.REQUEST_SUCCESS_NOT_RENDERED)
            ErrorReporter5.log(
                Log.INFO,
                "exploreFeed",
                "explore success, rid ${it.requestId}"
            )
        }
        JankTracker.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk\$3")
    }
}
