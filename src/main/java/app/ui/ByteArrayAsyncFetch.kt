/*
 * Compresses a bitmap for a URI into bytes and hands them, or a failure, to the matching callback
 * with the milliseconds elapsed since startTime.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri

suspend fun fetchByteArrayAsync(
    scope: TaskScope,
    uri: Uri,
    bitmap: Bitmap,
    onResult: (suspend (TaskScope, ByteArray, Long) -> Unit)?,
    startTime: Long,
    onFailure: ((Long) -> Unit)?
): Unit? {
    TraceSection.beginSection("PhotoSearchBitmapUtilKt@ccbe.fetchByteArray\$2")
    val bytes = ImageHelper.compressWithFallback(uri, bitmap)
    // null when the matching callback is absent
    val result: Unit? = if (bytes == null) {
        onFailure?.invoke(System.currentTimeMillis() - startTime)
    } else {
        onResult?.invoke(scope, bytes, System.currentTimeMillis() - startTime)
    }
    TraceSection.endSection("PhotoSearchBitmapUtilKt@ccbe.fetchByteArray\$2")
    // Unit means a callback ran in either branch, so success and failure look the same to the
    // caller.
    return result
}
