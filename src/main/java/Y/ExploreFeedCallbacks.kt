package Y

import X.AsyncLogger
import X.CallbackWrapper
import X.Consumer2
import X.ErrorMapBuilder
import X.TraceLogger
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreCustomApiManager
import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * Consumer callbacks for the custom explore feed request; [tag] selects which callback runs.
 */
internal class ExploreFeedCallbacks(
    private val startTime: Long,
    private val tag: Int,
) : Consumer2<Any?> {
    override fun accept(t: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$1")
                val path = "/app/feed/explore/custom/feed/v1"
                val map = ErrorMapBuilder.build(path, t as Throwable?)
                AsyncLogger.error("ExploreTopicFeedApi", CallbackWrapper(map, 8))
                val eventTrace = ExploreCustomApiManager.isSuccess(startTime, false)
                if (eventTrace != null) {
                    eventTrace.errorMsg(map)
                    eventTrace.end()
                }
                TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$1")
            }
            1 -> {
                TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$2")
                val response = t as ExploreTopicAwemeListResponse
                val code = AFwS204S0000000_25.`get$arr$`(29)
                AsyncLogger.info("ExploreTopicFeedApi", code)
                val eventTrace = ExploreCustomApiManager.isSuccess(startTime, true)
                if (eventTrace != null) {
                    val itemList = response.items
                    val itemCount = if (itemList != null) itemList.size else 0
                    eventTrace.itemCount(itemCount)
                    eventTrace.end()
                }
                val startMonitor = startTime
                ExploreCustomFeedColdBootManager.markBootFinished(startMonitor)
                TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$2")
            }
        }
    }
}
