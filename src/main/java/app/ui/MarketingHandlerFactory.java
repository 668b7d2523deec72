/*
 * Creates a marketing handler for a given channel context.
 */
package app.ui;

public interface MarketingHandlerFactory {
    MarketingHandler createHandler(ChannelMarketingContext channelMarketingContext);

    void isActive();
}
