/*
 * Encodes a bitmap into bytes and reports the outcome through one of two optional callbacks, each
 * given the milliseconds elapsed since startTime.
 */
package app.ui

import android.graphics.Bitmap

class ImageByteArrayFetcher(
    private val bitmap: Bitmap,
    private val startTime: Long,
    private val fileName: String,
    private val scene: BitmapCompressScene?,
    private val onByteArray: FourArgCallback<CoroutineScope2, ByteArray, Long,Unit>?,
    private val onCompressTime: ((Long) -> Unit)?
) {
    suspend fun run(scope: CoroutineScope2): Unit? {
        asyncTaskTag("ImageUtils@6ecc.fetchByteArray$2")

        val result = ImageEncoder.encode(bitmap, startTime, fileName, scene)
        // A null encode result reports only the elapsed time, while a success also passes the
        // scope and bytes; the returned Unit? is null when the chosen callback is absent.
        val unit = if(result == null) {
            onCompressTime?.invoke(System.currentTimeMillis() - startTime)
        } else {
            onByteArray?.invoke(scope, result, System.currentTimeMillis() - startTime)
        }
        asyncTaskTagEnd("ImageUtils@6ecc.fetchByteArray$2")
        return unit
    }
}
