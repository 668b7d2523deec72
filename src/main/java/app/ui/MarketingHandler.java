/*
 * Base for marketing behaviors built from a channel context. Subclasses must implement dismiss and
 * report their source, while the show, hide, reset, destroy and event hooks default to doing
 * nothing.
 */
package app.ui;

public abstract class MarketingHandler {
    public final MarketingContext context;

    public abstract void dismiss();

    public abstract LiveRoomType getSource();

    public MarketingHandler(ChannelMarketingContext channelMarketingContext) {
        this.context = channelMarketingContext;
    }

    public void onEvent(HideReason hideReason) {
    }

    public void onDestroy() {
    }

    public void onHide() {
    }

    public void onReset() {
    }

    public void onShow() {
    }
}
