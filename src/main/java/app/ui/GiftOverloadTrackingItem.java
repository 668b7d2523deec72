/*
 * Strategy item for the tracking overload downgrade switch. apply passes the integer, tagged with
 * this item's type, to the gift service's overload score retriever, with no check on the value.
 * When a callback is stored, its onApplied runs before the report.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

public final class GiftOverloadTrackingItem extends StrategyItem<Integer> {

    public final app.ui.StrategyCallback3 appliedCallback;

    public GiftOverloadTrackingItem(app.ui.NoopStrategyCallback noopStrategyCallback, app.ui.StrategyManager4 strategyManager4) {
        super(new IntegerParser(), noopStrategyCallback, strategyManager4);
        // Stored apart from the parent's copy so that apply can fire onApplied directly.
        this.appliedCallback = noopStrategyCallback;
    }

    @Override
    public final java.lang.String getType() {
        return MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_TRACKING_ENABLE.getType();
    }

    @Override
    public final boolean shouldApply(Integer num) {
        num.intValue();
        // Always true, so 0, 1 or any other integer reaches apply; a null value would throw while
        // unboxing.
        return true;
    }

    @Override
    public final void apply(Integer num, com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        int intValue = num.intValue();
        app.ui.StrategyCallback3 strategyCallback3 = this.appliedCallback;
        if (strategyCallback3 != null) {
            MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_TRACKING_ENABLE.getType();
            java.lang.String.valueOf(intValue);
            strategyCallback3.onApplied();
        }
        // Runs on every apply, with or without a callback. The lynx item makes the same call, so
        // the type string is the only thing that separates the two reports.
        ServiceLocator26.get(IGiftService.class).getOverloadScoreRetriever().report(intValue, MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_TRACKING_ENABLE.getType());
    }
}
