/*
 * Strategy item for the lynx gift overload downgrade switch. Every parsed integer is accepted, and
 * apply first calls onApplied on the stored callback when there is one. It then reports the value,
 * tagged with this item's type string, to the gift service's overload score retriever.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

public final class GiftOverloadLynxItem extends StrategyItem<Integer> {

    public final app.ui.StrategyCallback3 appliedCallback;

    public GiftOverloadLynxItem(app.ui.NoopStrategyCallback noopStrategyCallback, app.ui.StrategyManager4 strategyManager4) {
        super(new IntegerParser(), noopStrategyCallback, strategyManager4);
        // The same callback goes both to the parent and to this field, so apply can call onApplied
        // itself before reporting.
        this.appliedCallback = noopStrategyCallback;
    }

    @Override
    public final java.lang.String getType() {
        return MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_LYNX_GIFT_ENABLE.getType();
    }

    @Override
    public final boolean shouldApply(Integer num) {
        num.intValue();
        // Accepts every parsed integer, such as 0, 1 or -5; the intValue call only unboxes and
        // would throw on null.
        return true;
    }

    @Override
    public final void apply(Integer num, com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        int intValue = num.intValue();
        app.ui.StrategyCallback3 strategyCallback3 = this.appliedCallback;
        if (strategyCallback3 != null) {
            MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_LYNX_GIFT_ENABLE.getType();
            java.lang.String.valueOf(intValue);
            strategyCallback3.onApplied();
        }
        // The report is sent whether or not a callback exists. The type string lets the retriever
        // tell this switch apart from the tracking switch, which reports through the same call.
        ServiceLocator26.get(IGiftService.class).getOverloadScoreRetriever().report(intValue, MessageType7.EPI_LIVE_GIFT_OVERLOAD_DOWNGRADE_LYNX_GIFT_ENABLE.getType());
    }
}
