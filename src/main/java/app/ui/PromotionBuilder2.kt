/*
 * Builds the promotion entrance item for a SeaPdpViewModel page. Without a promotion entrance,
 * nothing is returned. When promotion info is not called for or not yet fetched, a DividerItem6
 * without SKUs is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionInfoData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RelateProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class PromotionBuilder2 : ModuleProviderBase<SeaPdpViewModel, ListBodyParams>() {

    override fun buildItems(
        viewModel: SeaPdpViewModel,
        source: ListBodyParams,
    ): List<Any> {
        val result = ArrayList<Any>()
        val promotionEntranceBlock = source.productPack.promotionEntrance
        if (promotionEntranceBlock == null) return result

        if (promotionEntranceBlock.callPromotionInfo != true) {
            result.add(DividerItem6(promotionEntranceBlock, null, true, 4))
            return result
        }

        if (!viewModel.promotionFetched) {
            result.add(DividerItem6(promotionEntranceBlock, null, true, 4))
            return result
        }

        var skus: List<RelateProduct>? = null
        // A successful response maps the related product map to its values. A failed response
        // gives an empty list instead.
        if (viewModel.promotionInfo?.isCodeOK == true) {
            skus = (viewModel.promotionInfo?.data as PromotionInfoData?)?.relatedProductMap?.map { it.value }
        } else {
            skus = emptyList()
        }
        result.add(DividerItem6(promotionEntranceBlock, false, skus, true))
        return result
    }
}
