/*
 * Sends a server delete for one topic feed item, then runs the topic completion task holding the
 * callback on the IO dispatcher; every exception is swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.api.FeedActionApi

class DeleteTopicAwemeSuspendLambda(
        private val aid: String?,
        private val onDone: () -> Unit,
) {
    suspend operator fun invoke(context: CoroutineContextHolder) {
        TraceLogger.begin("ExploreTopicGeneralFeedListViewModel@1fa4.deleteAwemeFromServer\$1")
        try {
            // A missing id becomes an exception that the catch absorbs, skipping both the delete
            // and the callback.
            val awemeId = aid ?: throw IllegalStateException("aid is null")
            FeedActionApi.deleteAweme(awemeId)
            // Only runs after a successful delete call; a thrown delete skips it.
            CoroutineLauncher.withContext(IoDispatcher.dispatcher) {
                ExploreTopicDeleteAwemeTask(onDone)()
            }
        } catch (e: Exception) {
        }
        TraceLogger.end("ExploreTopicGeneralFeedListViewModel@1fa4.deleteAwemeFromServer\$1")
    }
}
