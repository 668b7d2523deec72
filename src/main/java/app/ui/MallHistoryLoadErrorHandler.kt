/*
 * Switches to the main dispatcher to hand the error to onError, then resumes on the caller's
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.handler.MallHistoryRecordHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在主线程回调加载错误。 */
suspend fun MallHistoryRecordHandler.loadError(error: Throwable, onError: (Throwable) -> Unit) {
    withContext(Dispatchers.Main) {
        onError(error)
    }
}
