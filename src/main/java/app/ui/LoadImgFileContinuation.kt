/*
 * Coroutine body that loads a banner image: a given url is used as is, otherwise it is resolved
 * from the page cache by cache key. The image is loaded on the main thread, and an unresolved url
 * ends the work without loading anything.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImgFileContinuation(
    val url: String?,
    val banner: SpecialCardBanner,
    val cacheKey: String?,
    val imageView: DraweeImageView?
) {
    suspend fun invoke() {
        try {
            TraceLogger.begin("SpecialCardPictureManager@8a59.loadImgFile$1")
            var imageUrl = url
            if (imageUrl == null) {
                imageUrl = PageCacheUtils.getCache(banner.sourcePage).resolveImageUrl(cacheKey)
                if (imageUrl == null) {
                    return
                }
            }

            withContext(Dispatchers.Main) {
                banner.loadImage(imageUrl, imageView)
            }
        } finally {
            TraceLogger.end("SpecialCardPictureManager@8a59.loadImgFile$1")
        }
    }
}
