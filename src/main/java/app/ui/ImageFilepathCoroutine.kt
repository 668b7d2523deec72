/*
 * Resolves a local file path for an image, between trace markers that share one label. A thrown
 * error is passed to the view model's showError with the preRequest flag, and the result becomes
 * an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

suspend fun imageFilepath(
    imageItem: ImageItem,
    model: ImageListViewModel,
    url: String,
    preRequest: Boolean,
): String {
    var imageFilepath: String = ""
    TraceLogger.begin("ImageListViewModel@65ae.display${'$'}1${'$'}imageFilepath${'$'}1")
    
        try {
            // The given url is used only when preRequest is set and the url is non-empty;
            // otherwise the item's own imageUrl is downloaded by the suspending call.
            imageFilepath = if (preRequest && StringParser.isNotEmpty(url)) {
                BillboardTemplateImageHelper.downloadImage(url)
            } else {
                BillboardTemplateImageHelper.downloadImageSuspend(imageItem.imageUrl)
            }
        } catch (t: Throwable) {
            model.showError(null, t.message, preRequest, false)
            imageFilepath = ""
        }
    
    TraceLogger.end("ImageListViewModel@65ae.display${'$'}1${'$'}imageFilepath${'$'}1")
    return imageFilepath
}
