/*
 * Loads a bitmap for a URI, from the remote source or from the cache, and reports either the
 * bitmap or a failure, each with the milliseconds elapsed since startTime.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri

suspend fun fetchBitmapAsync(
    scope: TaskScope,
    fetchRemote: Boolean,
    uri: Uri,
    onResult: (suspend (TaskScope, Bitmap, Long) -> Unit)?,
    startTime: Long,
    onFailure: ((Long) -> Unit)?
) {
    TraceSection.beginSection("PhotoSearchBitmapUtilKt@ccbe.fetchBitmapAsync\$1")
    // A null bitmap from either path counts as a failure.
    val bitmap = if (fetchRemote) ImageHelper.loadBitmap(uri) else ImageHelper.getCachedBitmap(uri)
    if (bitmap != null) {
        onResult?.invoke(scope, bitmap, System.currentTimeMillis() - startTime)
    } else {
        onFailure?.invoke(System.currentTimeMillis() - startTime)
    }
    TraceSection.endSection("PhotoSearchBitmapUtilKt@ccbe.fetchBitmapAsync\$1")
}
