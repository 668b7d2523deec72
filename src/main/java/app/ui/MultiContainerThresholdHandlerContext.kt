package app.ui

/**
 * Only strategyContext is transient; both threshold lists are serialized and compared.
 */
data class MultiContainerThresholdHandlerContext constructor(
    val widthThreshold: List<Float>,
    val heightThreshold: List<Float>,
    @Transient override val strategyContext  : FeedMultiContainerThresholdStrategyContext
) : VideoAdaptionHandlerContext
