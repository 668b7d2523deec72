/*
 * Shared click handler for the marketing view. It first dismisses the active behavior. If a
 * behavior is still active after that, it closes it as a manual route; with none active, it routes
 * the current marketing item through ChannelRegistry as a manual route.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.marketing.service.LiveMarketingController;

public final class MarketingClickListener implements View.OnClickListener {
    public static final MarketingClickListener INSTANCE = new MarketingClickListener();

    @Override
    public final void onClick(View view) {
        MarketingHandler activeBehavior = LiveMarketingController.activeBehavior;
        if (activeBehavior != null) {
            activeBehavior.dismiss();
        }
        // Read again after dismiss. If a behavior is still set, the click closes it with
        // MANUALLY_ROUTE and skips the registry route.
        if (LiveMarketingController.activeBehavior != null) {
            LiveMarketingController.closeBehavior$default(LiveMarketingController.INSTANCE, RouteMode.MANUALLY_ROUTE, null, 6);
            return;
        }
        ChannelRegistry channelRegistry = ChannelRegistry.INSTANCE;
        ChannelMarketingContext channelMarketingContext = LiveMarketingController.channelContext;
        ChannelRegistry.consumeAndRoute$default(channelRegistry, channelMarketingContext != null ? channelMarketingContext.channel : null,
                LiveMarketingController.INSTANCE, LiveMarketingController.marketingItem, RouteMode.MANUALLY_ROUTE, null, null, 112);
    }
}
