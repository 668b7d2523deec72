/*
 * Logic holder for photo-carousel ads that reads the Aweme from its provided contexts and answers
 * two position queries. The carousel index comes from the ad photo-mode service. The product id
 * comes from the raw ad's carousel product list or, when the ad carries no carousel info, from the
 * commerce context's feature center resolver.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

class PhotoCarouselLogic(vararg providedTypes: Any) : AbsLogicHolder(*providedTypes) {
    /**
     * Always empty, so getInternalLogics reports no child logics.
     */
    val internalLogicArray: Array<Logic<*>> = emptyArray()

    override fun getInternalLogics(): Array<Logic<*>> {
        return internalLogicArray
    }

    /**
     * Returns -1 when the contexts hold no Aweme, the photo-mode service is absent, or the service
     * returns null; otherwise it returns the service's index unchanged.
     */
    fun resolveCarouselIndex(position: Int): Int {
        val awemeData: Any? = getProvidedContexts()[Aweme::class.java]
        val aweme: Aweme? = if (awemeData is Aweme) awemeData else null
        return (if (aweme != null) {
            val service: IAdPhotoModeService? = pluggableSpi(IAdPhotoModeService::class.java)
            if (service != null) {
                val index: Int? = service.getCarouselIndex(position, aweme)
                if (index != null) index else -1
            } else -1
        } else -1)
    }

    fun getCarouselProductId(position: Int): String {
        val awemeData: Any? = getProvidedContexts()[Aweme::class.java]
        val aweme: Aweme? = if (awemeData is Aweme) awemeData else null
        if (aweme != null) {
            val awemeRawAd: AwemeRawAd? = aweme.awemeRawAd
            if (awemeRawAd != null) {
                val carouselInfo: PhotoCarouselInfoStruct? = awemeRawAd.photoCarouselInfo
                if (carouselInfo != null) {
                    val productList: List<PhotoCarouselProductStruct>? = carouselInfo.productList
                    // Once carousel info exists, a missing list or item yields an empty string,
                    // and the anchor fallback below is not reached.
                    val carouselProduct: PhotoCarouselProductStruct? = if (productList != null) ListUtils10.getItem(position, productList) else null
                    return carouselProduct?.productId ?: ""
                }
            }
        }
        // Without carousel info on the ad, fall back to the anchor products
        val commerceService: ICommerceService = ServiceManager.get().getService(ICommerceService::class.java)
        // The cast throws ClassCastException if the feature center is any other type.
        val featureCenter: CarouselProductIdResolver = commerceService.getCommerceContext().getFeatureCenter() as CarouselProductIdResolver
        // A null aweme or a null id from the resolver becomes the string "null" through toString.
        return featureCenter.resolveProductId(position, aweme).toString()
    }
}
