/*
 * Pairs a strategy provider with an adaption manager; both are marked @Transient.
 */
package app.ui

data class FeedMultiContainerThresholdStrategyContext constructor(
    @Transient override val handlerFactory: AdaptionStrategyProvider,
    @Transient override val managerContext: VideoAdaptionManager,
) :  VideoAdaptionContext
