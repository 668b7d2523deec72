/*
 * Deletes a feed item on the server by its id, then runs a completion task wrapping the callback
 * on the IO dispatcher, always closing the trace.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.api.FeedActionApi

class DeleteExploreAwemeSuspendLambda(
        private val aid: String?,
        private val onDone: () -> Unit,
) {
    suspend operator fun invoke(context: CoroutineContextHolder) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.deleteAwemeFromServer\$1")
        try {
            // A null id throws here and the empty catch below swallows it, so nothing is deleted
            // or called back.
            val awemeId = aid ?: throw IllegalStateException("aid is null")
            FeedActionApi.deleteAweme(awemeId)
            // Reached only after the delete call returns without throwing, so on failure the
            // completion task is never run.
            CoroutineLauncher.withContext(IoDispatcher.dispatcher) {
                ExploreFeedDeleteAwemeTask(onDone)()
            }
        } catch (e: Exception) {
        }
        TraceLogger.end("ExploreFeedListViewModel@1463.deleteAwemeFromServer\$1")
    }
}
