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
            // A null url only continues when cacheKey resolves in the banner's page cache.
            if (url == null) {
                if (PageCacheUtils.getCache(banner.sourcePage).resolveImageUrl(cacheKey) == null) {
                    return
                }
            }

            // The image is loaded into the view on the main thread.
            withContext(Dispatchers.Main) {
                banner.loadImage(url, imageView)
            }
        } finally {
            // Paired with begin even on early return, exception or cancellation.
            TraceLogger.end("SpecialCardPictureManager@8a59.loadImgFile$1")
        }
    }
}
