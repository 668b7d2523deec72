/*
 * Downloads photo-mode images by running PhotoModeResultsCoroutine, which receives the shared
 * atomic counters, error fields and listener and returns a collection of deferred results.
 * Non-null results are gathered and passed with the URL count and start time to the manager's
 * finish. If anything outside the per-image awaits throws, the shared error fields are
 * overwritten, onFailed is dispatched through CallbackDispatcher and an error event is tracked.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PhotoModeDownloadCoroutine(
    val manager: PhotoDownloader,
    val imageUrls: List<PhotoModeImageUrlModel>,
    val startTime: Long,
    val successCount: AtomicInteger,
    val errorCode: AtomicInteger,
    val errorMessage: AtomicReference<String>,
    val listener: ImageDownloadListener,
    val failedCount: AtomicInteger
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list: MutableList<SrcImageInfo>

        try {
            // coroutineScope suspends until the results coroutine's body returns; an exception
            // escaping it skips finish and goes to the outer catch.
            val deferredList = coroutineScope(PhotoModeResultsCoroutine(
                imageUrls,
                manager,
                listener,
                failedCount,
                successCount,
                errorCode,
                errorMessage
            ))
            list = mutableListOf()

            // Images whose download failed are left out.
            for (deferred in deferredList) {
                try {
                    // A failed await is skipped and a null result is dropped, so 5 URLs with 2
                    // failures give a list of 3 while totalCount stays 5.
                    val result = deferred.await() as SrcImageInfo?
                    if (result != null) {
                        list.add(result)
                    }
                } catch (e: Exception) {
                }
            }
            val totalCount = imageUrls.size

            this.manager.finish(list, totalCount, startTime, errorCode, errorMessage, listener)
        } catch (e: Exception) {
            val failureCount = imageUrls.size
            // The error fields are set before the listener reads them back, so onFailed and the
            // event carry the same code; a null exception message becomes "unknown error" for the
            // listener but an empty string in the event.
            errorCode.set(1148)
            errorMessage.set(e.message ?: "unknown error")
            CallbackDispatcher.dispatch { listener.onFailed(errorCode.get(), errorMessage.get()) }
            val eventParams = EventParams()
            eventParams.putInt(failureCount, "total_count")
            eventParams.putInt(errorCode.get(), "error_code")
            eventParams.putString("error_message", e.message ?: "")
            // Elapsed milliseconds between startTime and the moment of failure.
            eventParams.putLong((System.currentTimeMillis() - startTime), "time_cost")
            EventTracker.trackEventAll("edit_post_image_download_error", eventParams.params)
        }
    }
}
