/*
 * Prepares a bitmap for upload. encodeBitmap runs the byte-array fetch on the default dispatcher.
 * encodeOrNull compresses with parameters chosen by format and returns null if anything throws.
 * toTypedByteArray wraps the bytes as a JPEG body.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.retrofit2.mime.TypedByteArray
import kotlinx.coroutines.withContext

object BitmapUploadUtils {

    suspend fun BitmapUploadUtils.encodeBitmap(
        bitmap: Bitmap,
        format: CompressFormat? = null,
        listener: BitmapEncodeListener? = null,
        searchConfig: SearchBinderConfig? = null
    ): Any? {
        // The timestamp is taken before switching threads, so it reflects call time rather than
        // when the work starts.
        val tm = System.currentTimeMillis()

        return withContext(CoroutineDispatchers.defaultContext) {
            ImageByteArrayFetcher(
                bitmap, tm, null, format, listener, searchConfig
            )
        }
    }

    fun encodeOrNull(
        bitmap: Bitmap, tm: Long, text: String?, format: CompressFormat
    ) = runCatching {
        val (quality, minEdgeSize) = VisualSearchBitmapUtils.getCompressParams(format)
        VisualSearchBitmapUtils.encode(bitmap, tm, text, quality, minEdgeSize, format)
    }.getOrNull()

    fun toTypedByteArray(byteArray: ByteArray) =
        TypedByteArray("image/jpeg", byteArray, "image")
}
