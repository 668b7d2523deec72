/*
 * Maps a carousel position to a product id string for photo-carousel ads. It finds the ad's
 * carousel anchor, gets that anchor's products from the e-commerce anchor service, and keeps the
 * last fetched list keyed by aid.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class CarouselProductIdResolver : ProductIdProvider {
    /**
     * Holds the last fetched product list paired with its aid. Only one aweme is held at a time,
     * so a call for a different aid fetches again and overwrites it.
     */
    var cachedAnchorProducts: Pair<String, List<AnchorProductInfoModel>?>? = null

    fun resolveProductId(position: Int, aweme: Aweme?): String? {
        if (aweme == null) {
            return null
        }
        if (!AdUtils.isPhotoCarouselAd(aweme)) {
            return null
        }
        val aid = aweme.aid ?: return null
        val anchors = aweme.anchors ?: return null
        val carouselAnchor = anchors.firstOrNull { it.type == AnchorType.AD_PHOTO_CAROUSEL_ANCHOR.TYPE } ?: return null
        // Reuse the product list already loaded for the same aweme
        val pairActual = cachedAnchorProducts
        if (pairActual != null && pairActual.first == aid) {
            val list = pairActual.second
            // If the cached list for this aid is null, the code falls through to a fresh fetch
            // instead of returning null.
            if (list != null) {
                val model: AnchorProductInfoModel? = ListUtils10.getItem(position, list)
                return model?.getExtraData()?.getProductId()?.toString()
            }
        }
        val service = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        val productModels = service.getAnchorProductModels(carouselAnchor)
        cachedAnchorProducts = Pair(aid, productModels)
        val anchorProductInfoModel: AnchorProductInfoModel? = ListUtils10.getItem(position, productModels)
        return anchorProductInfoModel?.getExtraData()?.getProductId()?.toString()
    }
}
