package app.ui

import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Loads the next search page and hands the result to the waiting continuation on the main dispatcher.
suspend fun mentionRemoteLoadMore(presenter: MentionSearchPresenter, continuation: Continuation<ApiResult<Boolean>>) {
    TraceLogger.begin("VideoCaptionMentionRemoteSearchChunk@558a.searchPageConfig\$2\$1\$onLoadMore\$1")
    
    val result = presenter.fetchSearchData(false, null)
    // Only the resume runs on the main dispatcher; the fetch runs in the caller's context. A
    // continuation accepts one resume.
    withContext(CoroutineDispatchers.mainDispatcher) {
        continuation.resume(result)
    }
    
    TraceLogger.end("VideoCaptionMentionRemoteSearchChunk@558a.searchPageConfig\$2\$1\$onLoadMore\$1")
}
