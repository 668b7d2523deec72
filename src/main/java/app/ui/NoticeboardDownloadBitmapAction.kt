package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Loads the bitmap, passing whether the calling scope is still active.
 */
class NoticeboardDownloadBitmapAction(
    private val url: String,
    private val result: SuccessListener<Bitmap>,
) {
    suspend fun download(coroutineScope: CoroutineScope) {
        // The active flag is read once here; later cancellation of the scope is not seen.
        ContactSearchLoader.load(url, result, coroutineScope.isActive)
    }
}
