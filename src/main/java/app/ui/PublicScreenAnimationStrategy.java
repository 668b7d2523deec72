/*
 * Applier whose decision value, parsed by ConfigStringParser, is published on the data channel as
 * the public screen animation duration. The strategy's detail and type are read from the animation
 * duration setting on each call.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveStrategyPublicScreenAnimationDuration;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LivePSAnimationDurationSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenAnimationStrategy extends BaseStrategyApplier {
    public PublicScreenAnimationStrategy(StrategyManager3 manager, StrategyCallback3 requestCallback, StrategySource engine, DataChannel channel) {
        super(requestCallback, engine, channel, new StrategyValueParser<>(new ConfigStringParser(), manager));
    }

    @Override
    public final String getDetail() {
        return LivePSAnimationDurationSetting.getValue().detail;
    }

    @Override
    public final String getType() {
        return LivePSAnimationDurationSetting.getValue().type;
    }

    @Override
    public final void onApplied(Object value) {
        // The parsed value must be a Number; longValue drops any fractional part.
        long duration = ((Number) value).longValue();
        // Only durations from 1 to 999 inclusive are logged and published. For example, 300 is put
        // on the channel, while 0 or 1000 are dropped and the channel keeps its previous value.
        if ((1 <= duration) && (duration < 1000)) {
            Logger26.info("publicscreen_animation", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("animation duration is ").append(duration)));
            this.channel.put(LiveStrategyPublicScreenAnimationDuration.class, duration);
        }
    }
}
