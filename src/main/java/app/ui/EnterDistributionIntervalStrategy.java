/*
 * Strategy item that parses its config with ConfigStringParser and publishes the value as a long
 * under LiveEnterDistributionInterval on the data channel, giving the base class no callback.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveEnterDistributionInterval;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EnterDistributionIntervalStrategy extends StrategyItem {
    public EnterDistributionIntervalStrategy(StrategyManager4 manager) {
        super(new ConfigStringParser(), null, manager);
    }

    @Override
    public final String key() {
        return MessageType7.ENTER_DISTRIBUTION_INTERVAL.getType();
    }

    /**
     * Accepts any Number; a value that is not a Number throws ClassCastException here instead of
     * returning false.
     */
    @Override
    public final boolean validate(Object value) {
        ((Number) value).longValue();
        return true;
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        // longValue truncates a fractional number, so 2.9 is published as 2.
        long scoreLong = ((Number) value).longValue();
        channel.nU(LiveEnterDistributionInterval.class, Long.valueOf(scoreLong));
    }
}
