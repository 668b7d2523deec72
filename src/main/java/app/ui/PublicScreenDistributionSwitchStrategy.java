/*
 * Strategy item that parses a boolean with BooleanParser2 and publishes it as
 * LivePublicScreenDistributionSwitch on the data channel, calling onApplied first when a callback
 * is set.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LivePublicScreenDistributionSwitch;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenDistributionSwitchStrategy extends StrategyItem {
    public final StrategyCallback3 callback;

    public PublicScreenDistributionSwitchStrategy(NoopStrategyCallback callback, StrategyManager4 manager) {
        // No callback reaches the base class; apply relies on this class's own field instead.
        super(new BooleanParser2(), null, manager);
        this.callback = callback;
    }

    @Override
    public final String key() {
        return MessageType7.PUBLIC_SCREEN_DISTRIBUTION_SWITCH.getType();
    }

    /**
     * Any Boolean passes; a value of another type throws ClassCastException rather than failing
     * validation.
     */
    @Override
    public final boolean validate(Object value) {
        ((Boolean) value).booleanValue();
        return true;
    }

    @Override
    public final void apply(Object value, DataChannel channel) {
        boolean scoreBoolean = ((Boolean) value).booleanValue();
        if (this.callback != null) {
            String.valueOf(scoreBoolean);
            this.callback.onApplied();
        }
        channel.nU(LivePublicScreenDistributionSwitch.class, Boolean.valueOf(scoreBoolean));
    }
}
