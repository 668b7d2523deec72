package app.ui

import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Waits for the pending fetch and load-more jobs before starting a new load-more job.
suspend fun CoroutineScope.onLoadMoreCoroutine(model: NotificationResultViewModel) {
    TraceLogger.begin("NotificationResultViewModel@830a.onLoadMore${'$'}1")
    model.fetchJob?.join()
    model.loadMoreJob?.join()
    // launch starts in the receiver scope without waiting, so TraceLogger.end runs before the new
    // load-more job finishes.
    model.loadMoreJob = launch {
        model.notificationLoadMoreCoroutine()
    }
    TraceLogger.end("NotificationResultViewModel@830a.onLoadMore${'$'}1")
}
