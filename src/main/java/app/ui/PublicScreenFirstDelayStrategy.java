/*
 * Strategy item that parses an integer and publishes it as PublicScreenFirstDelay on the data
 * channel; validate is not overridden, so the base class's check applies.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenFirstDelay;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenFirstDelayStrategy extends StrategyItem {
    public final StrategyCallback3 callback;

    public PublicScreenFirstDelayStrategy(NoopStrategyCallback callback, StrategyManager4 manager) {
        super(new IntegerParser(), callback, manager);
        this.callback = callback;
    }

    @Override
    public final String key() {
        return MessageType7.PUBLIC_SCREEN_FIRST_DELAY.getType();
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        // intValue truncates a fractional Number, so 3.7 is published as 3; onApplied runs before
        // the value is published.
        int scoreInt = ((Number) value).intValue();
        if (this.callback != null) {
            MessageType7.PUBLIC_SCREEN_FIRST_DELAY.getType();
            String.valueOf(scoreInt);
            this.callback.onApplied();
        }
        channel.nU(PublicScreenFirstDelay.class, Integer.valueOf(scoreInt));
    }
}
