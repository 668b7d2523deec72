package app.ui

/**
 * Body of the main-thread step of PdpRecommendController.triggerRequest.
 * Posts the recommendation state update to the ViewModel.
 */
internal suspend fun recommendationStateCoroutine(
    mgr: PdpRecommendController,
): Unit {
    TraceSection.begin("PdpProductRecommendationMgr@df70.triggerRequest\$1\$2")
    mgr.viewModel.setState {
        val ps = copy()
        // The state is copied so setState receives a new instance that carries the same product
        // pack.
        ps.copy(productPackStruct = ps.productPackStruct)
    }
    TraceSection.end("PdpProductRecommendationMgr@df70.triggerRequest\$1\$2")
}
