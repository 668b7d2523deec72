/*
 * Converts a URL, parses it through the URI protector and asks the image loader to prefetch it,
 * all between trace markers.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

internal suspend fun prefetchBitmapCoroutine(
    url: String
) {
    TraceLogger.begin(
        "PhotoSearchBitmapPreprocessor@c8ff.tryPrefetchBitmap\$1"
    )
    val safeUri = UriProtector.parse(ImageUrlUtils.convertUrl(url))
    ImageHelper.prefetchBitmap(safeUri)
    TraceLogger.end(
        "PhotoSearchBitmapPreprocessor@c8ff.tryPrefetchBitmap\$1"
    )
}
