/*
 * Runs as a coroutine body that starts an image request for url and suspends until
 * ContinuationDownloadCallback resumes it; the resumed value is returned unchanged. The trace
 * begin and end calls bracket the wait.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadFileFromUrlCoroutine(
    private val url: String,
    private val context: Context
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl\$2")
        val result = suspendCancellableCoroutine<Any?> { cons ->
            val imageRequestBuilder4 = ImageRequestFactory4.fromUri(url)
            imageRequestBuilder4.context = context
            // ARGB_8888 stores four bytes per pixel.
            imageRequestBuilder4.bitmapConfig = Bitmap.Config.ARGB_8888
            imageRequestBuilder4.submitWithTransformer(
                ContinuationDownloadCallback(cons)
            )
        }
        TraceLogger.end("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl\$2")
        return result
    }
}
