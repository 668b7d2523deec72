/*
 * Builds at most one promotion item for any entrance style, whether or not the pack is lazily
 * loaded, and marks every item as able to skip loading.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Promotion info display for any entrance style.
 */
class PromotionInfoSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        data.promotionEntrance?.apply {
            // The early returns leave only the apply block, so the method still returns the list
            // holding the item without related products.
            if (callPromotionInfo != true) {
                items.add(ProductPromotionForUsVO(entrance = this, isLoading = false, canSkipLoading = true))
                return@apply
            }
            if (!model.hasPromotion) {
                items.add(ProductPromotionForUsVO(entrance = this, isLoading = false, canSkipLoading = true))
                return@apply
            }
            // Related products come from the dispatcher's map values only when its code is OK;
            // otherwise the list is empty.
            val relatedProductList = if (model.eventDispatcher?.isCodeOK() == true) {
                model.eventDispatcher?.data?.relatedProductMap?.values?.toMutableList()
            } else {
                emptyList()
            }
            items.add(ProductPromotionForUsVO(entrance = this, isLoading = false, relatedProducts = relatedProductList, canSkipLoading = true))
        }
        return items
    }
}
