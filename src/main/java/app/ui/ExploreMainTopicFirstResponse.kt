/*
 * Handles a failed first chunk response. It logs and reports the error, marks chunk status
 * complete, and emits an empty list on firstResponseFlow so its collectors get a value. Only then
 * does it call onError and rethrow the error to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList

class ExploreMainTopicFirstResponse(private val onError: (Throwable) -> Unit) {

    suspend fun run(error: Throwable) {
        TraceLogger.begin("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk\$firstResponse\$1")
        AsyncLogger.error("explore_main_topic_chunk_process_request") {
            "第一次返回, error=${error.message}"
        }
        ErrorReporter.reportWithMessage(error, "explore_main_topic_chunk_process_request: message error")
        // Status is set before the emit, so collectors that run on that emit already see the chunk
        // as complete.
        ExploreChunkManager.chunkStatus.set(ExploreFeedChunkStatus.CHUNK_COMPLETE)
        ExploreChunkManager.firstResponseFlow.emit(ExploreAwemeList())
        TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk\$firstResponse\$1")
        onError(error)
        throw error
    }
}
