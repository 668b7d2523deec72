/*
 * Strategy item that parses a float, rejects values that are not above zero, and publishes the
 * value times 1000 as an Integer under LiveStrategyReachPublicScreenFrequency.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveStrategyReachPublicScreenFrequency;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenFrequencyStrategy2 extends StrategyItem {
    public final StrategyCallback3 callback;

    public PublicScreenFrequencyStrategy2(NoopStrategyCallback callback, StrategyManager4 manager) {
        super(new ConfigFloatParser(), callback, manager);
        this.callback = callback;
    }

    @Override
    public final String key() {
        return MessageType7.PUBLIC_SCREEN_FREQUENCY.getType();
    }

    @Override
    public final boolean validate(Object value) {
        // Zero, negatives and NaN all fail, since any comparison with NaN is false.
        return ((Number) value).floatValue() > 0.0f;
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        float scoreFloat = ((Number) value).floatValue();
        if (this.callback != null) {
            String.valueOf(scoreFloat);
            this.callback.onApplied();
        }
        // For 1.5, 1000 * 1.5 is 1500.0, and DimensionUtils2.toInt turns that into the int that is
        // published.
        channel.nU(LiveStrategyReachPublicScreenFrequency.class, Integer.valueOf(DimensionUtils2.toInt(1000 * scoreFloat)));
    }
}
