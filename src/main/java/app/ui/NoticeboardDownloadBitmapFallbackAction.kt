package app.ui

import android.graphics.Bitmap

/**
 * Loads the bitmap with the active flag always set.
 */
class NoticeboardDownloadBitmapFallbackAction(
    private val url: String,
    private val result: SuccessListener<Bitmap>,
) {
    suspend fun download() {
        // Passes true regardless of any scope, for callers without one.
        ContactSearchLoader.load(url, result, true)
    }
}
