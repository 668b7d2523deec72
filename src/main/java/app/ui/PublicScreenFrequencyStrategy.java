/*
 * Applier that publishes a frequency factor, parsed by ConfigFloatParser, on the data channel
 * after scaling it by 1000. The strategy's detail and type come from
 * PublicScreenFrequencyRuleConfig on each call.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveClientStrategyPublicScreenFrequency;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.PublicScreenFrequencyRuleConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenFrequencyStrategy extends BaseStrategyApplier {
    public PublicScreenFrequencyStrategy(StrategyManager3 manager, StrategyCallback3 requestCallback, StrategySource engine, DataChannel channel) {
        super(requestCallback, engine, channel, new StrategyValueParser<>(new ConfigFloatParser(), manager));
    }

    @Override
    public final String getDetail() {
        return PublicScreenFrequencyRuleConfig.getValue().detail;
    }

    @Override
    public final String getType() {
        return PublicScreenFrequencyRuleConfig.getValue().type;
    }

    @Override
    public final void onApplied(Object value) {
        float frequencyFactor = ((Number) value).floatValue();
        // Scales the factor by 1000 before DimensionUtils2.round; for example, 0.25 becomes 250.0
        // before rounding. There is no range check here, unlike the animation applier.
        this.channel.put(LiveClientStrategyPublicScreenFrequency.class, DimensionUtils2.round(frequencyFactor * 1000));
    }
}
