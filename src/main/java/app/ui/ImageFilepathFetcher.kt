/*
 * Downloads an image and returns its resulting path. It returns null when the URL is empty or the
 * download throws, and a thrown Exception is reported as a download_effect_resource_fail event
 * with its message and config.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData

private suspend fun fetchImageFilepath(
    imageUrl: String,
    helper: SeaLiveEffectHelper,
    config: SeaLiveEffectRootData,
): String? {
    TraceLogger.begin("SeaLiveBillboardBannerEffectHelper@78a3.realDisplayBanner\$imageFilepath\$1")
    // Stays null unless the download returns a value.
    var result: String? = null
    if (StringParser.isNotEmpty(imageUrl)) {
        try {
            result = ImageDownloader.downloadImage(
                5,
                imageUrl
            )
        } catch (e: Exception) {
            helper.reportEvent(
                "download_effect_resource_fail", e.message, config
            )
        }
    }
    TraceLogger.end("SeaLiveBillboardBannerEffectHelper@78a3.realDisplayBanner\$imageFilepath\$1")
    return result
}
