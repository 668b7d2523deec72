package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftRealTimeStrategyData;

/**
 * Holds the live-room real-time gift strategy and resolves a gift id to its strategy event.
 */
public final class GiftStrategyHolder {

    /**
     * Starts non-null, but the field is public and can be set to null, hence the check in
     * getStrategyEvent.
     */
    public GiftRealTimeStrategyData strategy = new GiftRealTimeStrategyData();

    /**
     * Returns the strategy event for a gift, or null when the strategy is absent or the gift id
     * is not tracked.
     *
     * @param giftId the gift id to look up
     * @return the strategy event, or null if none
     */
    public final String getStrategyEvent(long giftId) {
        // The local copy makes the null check and the lookup read the same reference.
        GiftRealTimeStrategyData strategyData = strategy;
        return strategyData != null ? strategyData.giftidToStrategyEvent.get(giftId) : null;
    }
}
