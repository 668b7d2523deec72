/*
 * A lazily created singleton factory that wraps each channel marketing context in a new
 * PromotionEntranceTracker.
 */
package app.ui

class PromotionHandlerFactory : MarketingHandlerFactory {
    override fun createHandler(channelContext: ChannelMarketingContext): MarketingHandler {
        return PromotionEntranceTracker(channelContext);
    }

    override fun isActive() {
    }

    companion object {
        /**
         * The default lazy mode synchronizes the first creation.
         */
        val instance: PromotionHandlerFactory by
        lazy {
            PromotionHandlerFactory()
        }
    }
}
