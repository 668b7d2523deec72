/*
 * Lists the draft route strategies, built on first access: AiKitDraftStrategy ahead of
 * AsyncLoadingPageStrategy, plus an empty default group.
 */
package app.ui

object DraftRouteRegistry {
    val strategyGroup: Lazy<ShopItemList<RouteContext>> = lazy {
        ShopItemList(listOf<PipelineStage<RouteContext>>(AiKitDraftStrategy(), AsyncLoadingPageStrategy()))
    }

    val defaultGroup: Lazy<ShopItemList<RouteContext>> = lazy {
        ShopItemList(emptyList<PipelineStage<RouteContext>>())
    }
}
