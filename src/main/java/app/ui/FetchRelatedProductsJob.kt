/*
 * Fetches promotion info for the given product ids into the view model, flags it fetched, then
 * re-emits state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi

internal suspend fun VoucherPromotionController.fetchRelatedProducts(ids: List<String>) {
    viewModel.promotionInfo = PdpApi.getPromotionInfoByIds(entranceKey = 4, productIds = ids)
    viewModel.promotionFetched = true
    viewModel.setState { this }
}
