/*
 * Decides whether a click belongs to photo-carousel handling. If it does, it builds the jump model
 * from one product picked out of the raw ad's carousel product list. When no product is picked,
 * the result has a null core model. The business model and track map come from the GenerateParam,
 * with defaults used when they are null.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterQuickActionModel
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Photo carousel interceptor.
 * Handles carousel mode and builds the jump data from the selected carousel product.
 */
class PhotoCarouselInterceptor : BaseRouterInterceptor() {

    /**
     * This is looked up when the interceptor is constructed, not lazily like the base class
     * services.
     */
    val adPhotoModeService = ServiceManager.get().getService(IAdPhotoModeService::class.java)

    /**
     * The three checks run in order and the first match returns true. Photo mode is checked first,
     * then the carousel_full_clickable tag, then an adapter-enabled click source on an aweme with
     * a clickable carousel.
     */
    override fun shouldIntercept(param: InterceptorParam): Boolean {
        // Intercept if photo carousel mode is enabled
        val aweme = param.commonPayload?.awemeData as? Aweme
        if (adPhotoModeService.shouldInterceptPhotoMode(aweme)) {
            return true
        }
        
        // Intercept if tag is carousel_full_clickable
        val tagName = param.clickPayload.tagName
        if (tagName == "carousel_full_clickable") {
            return true
        }

        val clickFrom = param.clickPayload.clickFrom

        // Intercept adapter-enabled clicks on awemes with a clickable carousel
        if (ServiceManager.get().getService(ICRouterAdapterService::class.java).isAdapterEnabled(clickFrom)) {
            // The cast gives null when awemeData is not an Aweme. In that case the outcome depends
            // on hasCarouselClickable.
            val aweme = param.commonPayload?.awemeData as? Aweme
            if (AdUtils2.hasCarouselClickable(aweme)) {
                return true
            }
        }

        return false
    }

    /**
     * jumpData stays null when there is no raw ad, no carousel product list, or pickOne returns
     * nothing for the service's strategy.
     */
    override fun createCoreParams(param: GenerateParam): CRouterCoreParams {
        var jumpData: CRouterCoreModel? = null
        val awemeRawAd = getAwemeRawAd(param.commonPayload)
        awemeRawAd?.photoCarouselInfo?.productList?.let { products ->
            val selectedProduct = products.pickOne(adPhotoModeService.pickStrategy)
            if (selectedProduct != null) {
                // The core model starts from the raw ad's jump data. The branches below then
                // overwrite only some of its fields.
                val coreModel = adapterServiceLazy.createCoreModel(getAwemeRawAd(param.commonPayload))
                jumpData = coreModel
                // When the product does not use the raw ad's jump data, its own URLs, title and
                // quick action replace those in the model.
                val jumpParam = !selectedProduct.useJumpDataInRawAdData
                if (jumpParam) {
                    // Sub-models that are null are skipped without error, so a model without a
                    // deeplink part just keeps no deeplink.
                    coreModel.deeplinkModel?.url = selectedProduct.openUrl
                    coreModel.webModel?.let {
                        it.url = selectedProduct.webUrl
                        it.title = selectedProduct.anchorTitle
                        it.quickActionModel = CRouterQuickActionModel(
                            quickActionType = selectedProduct.quickActionModel?.quickActionType,
                            shopifyPid = selectedProduct.quickActionModel?.shopifyPid,
                            enablePrefetch = selectedProduct.quickActionModel?.enablePrefetch,
                            pdpUrl = selectedProduct.quickActionModel?.pdpUrl,
                            aiPdpActionModel = selectedProduct.quickActionModel?.aiPdpActionModel?.toRouterAiPdpAction()
                        )
                    }
                    coreModel.lynxModel?.let {
                        // The lynx scheme comes from the carousel-wide config, while the custom
                        // data comes from the selected product.
                        it.lynxScheme = getAwemeRawAd(param.commonPayload)?.photoCarouselInfo?.nativeSiteConfig?.lynxScheme
                        it.lynxCustomData = selectedProduct.nativeSiteCustomData
                    }
                } else {
                    // The raw ad's jump URLs are kept here. The quick action fields come from the
                    // raw ad, except the AI PDP action, which still comes from the selected
                    // product.
                    coreModel.webModel?.quickActionModel = CRouterQuickActionModel(
                        quickActionType = getAwemeRawAd(param.commonPayload)?.quickActionModel?.quickActionType,
                        shopifyPid = getAwemeRawAd(param.commonPayload)?.quickActionModel?.shopifyPid,
                        enablePrefetch = getAwemeRawAd(param.commonPayload)?.quickActionModel?.enablePrefetch,
                        pdpUrl = getAwemeRawAd(param.commonPayload)?.quickActionModel?.pdpUrl,
                        aiPdpActionModel = selectedProduct.quickActionModel?.aiPdpActionModel?.toRouterAiPdpAction()
                    )
                }
            }
        }

        // When no product was picked, coreModel is null here. A null originMap is replaced with a
        // new empty map.
        return CRouterCoreParams(
            coreModel = jumpData,
            businessModel = param.originBusinessModel ?: defaultBusinessModel(),
            trackMap = param.originMap ?: mutableMapOf()
        )
    }
}
