/*
 * Applies the like effect level strategy: ConfigStringParser, wrapped in StrategyValueParser,
 * produces a Long, type and detail are read from LiveLikeEffectLevelConfig, and onApplied passes
 * the value on under LiveLikeParamsMapChanel.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.LiveLikeParamsMapChanel;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LiveLikeEffectLevelConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LikeEffectLevelStrategy extends BaseStrategyApplier<Long> {

    public LikeEffectLevelStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        // ConfigStringParser yields a Long, which is why the generic type is Long rather than
        // String.
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new ConfigStringParser(), strategyManager));
    }

    @Override
    public final String getType() {
        return LiveLikeEffectLevelConfig.getValue().type;
    }

    @Override
    public final String getDetail() {
        return LiveLikeEffectLevelConfig.getValue().detail;
    }

    @Override
    public final void onApplied(Long l) {
        // Uses this instance's channel, not DataChannelGlobal; a null Long would throw when
        // unboxed.
        this.channel.nU(LiveLikeParamsMapChanel.class, l.longValue());
    }
}
