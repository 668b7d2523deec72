/*
 * Fetches the surprise resource for s, then passes either the response or the caught failure to a
 * task on the main dispatcher, closing the trace section afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun commentSurprisePreloadCoroutine(s: String) {
    TraceSection.begin("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1")
    // runCatching turns a thrown fetch error into a failed Result instead of ending the coroutine,
    // so the error branch below can handle it.
    val result = runCatching { CommentApiV2.fetchSurpriseResource(s) }
    if (result.isSuccess) {
        val response = result.getOrThrow()
        withContext(Dispatchers.Main) {
            surpriseCacheFillTask(response)
        }
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        withContext(Dispatchers.Main) {
            surpriseFetchErrorTask(e)
        }
    }
    TraceSection.end("CommentSurpriseCacheManager@bb43.fetchCommentSurprisePreloadData$1")
}
