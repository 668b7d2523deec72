/*
 * Waits for any unfinished fetch already registered for imageUrl, then loads that image's
 * drawable. On the main thread it puts the drawable into imageView. When the product's extra data
 * yields a URL, it then starts loading that URL into the same view.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fillOriginImageCoroutine(
    imageUrl: String?,
    isVertical: Boolean,
    anchorProductInfo: AnchorProductInfoModel,
    imageView: ImageTarget
) {
    TraceLogger.begin("AnchorBizUtils@b393.fillOriginImage$1$1")
    // Only an unfinished deferred is awaited; a missing or completed one falls straight through.
    ShopWindowViewImageFetcher.deferreds[imageUrl]?.takeIf { it.isCompleted.not() }?.await()
    val drawable: BitmapDrawable? = AnchorBizUtils.loadDrawable(imageUrl)
    val requestUrl = if (isVertical) {
        AnchorBizUtils.getImageUrl(anchorProductInfo.extraData, 2)
    } else {
        AnchorBizUtils.getImageUrl(anchorProductInfo.extraData, 1)
    }
    withContext(Dispatchers.Main) {
        val fetcher = ShopWindowViewImageFetcher
        fetcher.loadImageInto(drawable, imageView)
        requestUrl?.let {
            fetcher.loadImage(it, imageView)
        }
    }
    TraceLogger.end("AnchorBizUtils@b393.fillOriginImage$1$1")
}
