/*
 * Builds promotion entrance items, but only when the pack is not lazily loaded and the entrance
 * style is 4 or 6. Any other style, or a missing entrance, yields an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Promotion entrance display for entrance styles 4 and 6.
 */
class PromotionEntranceSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        // Only built when the product pack is not lazily loaded
        if (!p.isLazyLoaded) {
            data.promotionEntrance?.apply {
                when (entranceStyle) {
                    // Style 4 always adds exactly one item. Related products are attached only
                    // when promotion info is requested, the model has a promotion and the
                    // dispatcher reports an OK code.
                    4 -> {
                        if (callPromotionInfo == true) {
                            if (model.hasPromotion) {
                                // A non-OK dispatcher gives an empty list, while a missing map or
                                // data still passes null through the safe calls.
                                val relatedProductList = if (model.eventDispatcher?.isCodeOK() == true) {
                                    model.eventDispatcher?.data?.relatedProductMap?.values?.toMutableList()
                                } else {
                                    emptyList()
                                }
                                items.add(ProductPromotionForUsVO(this, isLoading = false, relatedProductList))
                            } else {
                                items.add(ProductPromotionForUsVO(this, isLoading = false))
                            }
                        } else {
                            items.add(ProductPromotionForUsVO(this, isLoading = false))
                        }
                    }
                    6 -> {
                        items.add(PromotionEntranceMapper.toEntranceItem(this, isCoupon = false))
                    }
                }
            }
        }
        return items
    }
}
