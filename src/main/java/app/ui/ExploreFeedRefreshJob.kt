/*
 * Replays the chunked refresh by collecting the shared chunk response flow into the view model
 * through StellarFlowCollector. The call suspends until the flow ends. Any error cancels and
 * clears the model's stateJob, then is logged and reported without being rethrown, so the trace
 * section always ends.
 */
package app.ui

import Y.StellarFlowCollector
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import kotlinx.coroutines.CoroutineScope

class ExploreFeedRefreshJob(private val model: ExploreFeedListViewModel) {

    suspend fun CoroutineScope.onRefresh() {
        TraceLogger.begin("ExploreFeedListViewModel@1463.onRefresh\$2")
        AsyncLogger.error("explore_chunk_process_request") { "第二次返回 开始模拟刷新" }
        try {
            ExploreChunkManager.chunkResponseFlow.collect(StellarFlowCollector(model, 1))
            AsyncLogger.error("explore_chunk_process_request") { "第二次返回 end" }
        } catch (e: Throwable) {
            // The job is cleared after cancelling, so the model does not keep a reference to a
            // dead job.
            model.stateJob?.cancel()
            model.stateJob = null
            AsyncLogger.error("explore_chunk_process_request") { "error: $e" }
            ErrorReporter.report(e)
        }
        TraceLogger.end("ExploreFeedListViewModel@1463.onRefresh\$2")
    }
}
