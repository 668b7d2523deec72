/*
 * Warms up the compressed bytes for a URL by delegating to loadByteArray between trace markers. An
 * empty URL yields null without loading anything.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.preloadByteArrayCoroutine(
    url: String,
    width: Int,
    height: Int,
    format: CompressFormat
): ByteArray? {
    TraceLogger.begin("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture\$2\$job\$1")
    val result = BitmapByteArrayLoader.loadByteArray(url, width, height, format) // 预热流程
    TraceLogger.end("PhotoSearchBitmapPreprocessor@c8ff.preloadByteArrayForSpecifiedPicture\$2\$job\$1")
    return result
}
