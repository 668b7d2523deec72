/*
 * Exposes an AnchorCardModel's shop-mix data for logging: the title from getShopMixTitle, a fixed
 * type name, and the first product's id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class ProductAnchorComponent(
    val anchorCard: AnchorCardModel,
    sourcePage: String?,
) : LogExtraParser(sourcePage) {

    /**
     * Resolved once. A null struct or an empty product list gives null.
     */
    val productLazy: Lazy<AnchorProductInfo?> = lazy {
        anchorCard.anchorStruct?.let {
            ServiceManager.get().getService(IECommerceAnchorService::class.java)
                .getAnchorProductModels(it).firstOrNull()?.extraData
        }
    }

    override fun getAnchorTitle(): String {
        return anchorCard.getShopMixTitle().orEmpty()
    }

    override fun getTypeName(): String = AnchorType.ANCHOR_SHOP_MIX.TYPENAME

    /**
     * A null product turns into the string "null" through toString.
     */
    override fun getProductId(): String = productLazy.value?.productId.toString()

}
