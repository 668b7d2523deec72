package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi

/**
 * Body of PdpPromotionMgr.fetchRelatedProducts' coroutine.
 * Stores the related products for [productIds] on the view model and refreshes its state.
 */
internal suspend fun fetchRelatedProductsCoroutine(
    mgr: PdpPromotionHost,
    productIds: List<String>,
): Unit {
    TraceSection.begin("PdpPromotionMgr@d436.fetchRelatedProducts\$1")
    // The promotion info is stored before hasPromotion is set and the state rebuilt, so the
    // rebuilt promotion block can use it.
    mgr.viewModel.eventDispatcher = PdpApi.getPromotionInfoByIds(4, productIds)
    mgr.viewModel.hasPromotion = true
    mgr.viewModel.setState {
        buildPromotionBlockData()
    }
    TraceSection.end("PdpPromotionMgr@d436.fetchRelatedProducts\$1")
}
