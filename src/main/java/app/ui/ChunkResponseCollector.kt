/*
 * Forwards each emission, cast to a topic response, to the view model only when its chunk stage is
 * CHUNK_COMPLETE or COMPLETE, waiting on the model's load job first, then cancelling and clearing
 * its prefetch job.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChunkResponseCollector<T>(
    val model: ExploreTopicGeneralFeedListViewModel,
    val loadType: FeedLoadType4
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type fails this cast at runtime.
        handleResponse(value as ExploreTopicAwemeListResponse)
    }

    suspend fun handleResponse(response: ExploreTopicAwemeListResponse) {
        val chunkState = model.chunkStatus.state.get()
        // Responses arriving in other stages are dropped, not buffered.
        if (chunkState == ChunkStage.CHUNK_COMPLETE || chunkState == ChunkStage.COMPLETE) {
            // Joining first makes the model handle this response only after any running load
            // finishes.
            model.loadJob?.join()
            model.handleResponse(response, loadType, null)
            model.prefetchJob?.cancel(null)
            model.prefetchJob = null
        }
    }
}
