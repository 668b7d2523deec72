/*
 * Coroutine block that downloads the image at url inside a trace section and returns its local
 * file path. It returns null when the URL is empty or the download throws, and in the throwing
 * case the exception message is reported through the helper's fail event.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import kotlinx.coroutines.CoroutineScope

class ImageFileDownloadContinuation(
    private val url: String,
    private val helper: BannerEffectHelper,
    private val data: EffectRootData,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        TraceSection.begin("BillboardBannerEffectHelper@9438.realDisplayBanner\$imageFilepath\$1")
        var imageFilepath:String? = null
        // An empty URL skips the download and returns null without reporting anything here.
        if (url.isNotEmpty()) {
            try {
                imageFilepath = ImageDownloaderAlt.downloadImage(5, url)
            } catch (e: Exception) {
                helper.reportEvent(
                    "download_effect_resource_fail", e.message, data
                )
            }
        }
            TraceSection.end("BillboardBannerEffectHelper@9438.realDisplayBanner\$imageFilepath\$1")
        return imageFilepath
    }
}
