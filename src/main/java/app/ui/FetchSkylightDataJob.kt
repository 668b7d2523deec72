/*
 * Runs one paged story-feed fetch as a suspendable job. The constructor captures every request
 * parameter, and invoking it forwards them to the service's fetchStoryFeedByPage, then emits the
 * result to the collector. Trace markers surround the work.
 */
package app.ui

import com.ss.android.ugc.aweme.base.service.FeedSkylightCommonServiceImpl

/**
 * JvmField exposes each captured parameter to Java as a plain field.
 */
internal class FetchSkylightDataJob(
    @JvmField
    val impl: FeedSkylightCommonServiceImpl,
    @JvmField
    val requestTime: Long,
    @JvmField
    val cursor: Long?,
    @JvmField
    val category: String,
    @JvmField
    val sceneType: SceneType,
    @JvmField
    val listType: Int,
    @JvmField
    val refreshType: Int,
    @JvmField
    val aigc: Boolean?,
    @JvmField
    val pageSize: Int,
    @JvmField
    val pageIndex: Int,
    @JvmField
    val minId: Long?,
    @JvmField
    val maxId: Long?,
    @JvmField
    val sessionId: String
) {
    suspend operator fun invoke(collector: SkylightCollector<SkylightFeedResponse?, Boolean?>) {
        TraceLogger.begin("FeedSkylightCommonServiceImpl@9b1f.fetchSkylightDataObservable$1")
        // Arguments follow the service's positional order, and the tenth slot, between pageIndex
        // and minId, is always null.
        val fetchStoryFeedByPage = impl.fetchStoryFeedByPage(
            requestTime,
            cursor,
            category,
            sceneType,
            listType,
            refreshType,
            aigc,
            pageSize,
            pageIndex,
            null,
            minId,
            maxId,
            sessionId
        )
        // If the fetch throws, this emit and the end marker are skipped.
        collector.emit(fetchStoryFeedByPage)
        TraceLogger.end("FeedSkylightCommonServiceImpl@9b1f.fetchSkylightDataObservable$1")
    }
}
