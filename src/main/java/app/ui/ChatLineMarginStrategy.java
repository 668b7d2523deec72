/*
 * Applies the chat line margin strategy: StrategyValueParser parses an integer with IntegerParser,
 * getType and getDetail read LiveChatLineMarginConfigSetting, and onApplied sends the integer
 * keyed by LayoutConfig11.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LiveChatLineMarginConfigSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class ChatLineMarginStrategy extends BaseStrategyApplier<Integer> {

    public ChatLineMarginStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new IntegerParser(), strategyManager));
    }

    @Override
    public final String getType() {
        // Read from the setting on every call, not cached, so an updated setting changes the
        // reported type and detail from then on.
        return LiveChatLineMarginConfigSetting.INSTANCE.getValue().type;
    }

    @Override
    public final String getDetail() {
        return LiveChatLineMarginConfigSetting.INSTANCE.getValue().detail;
    }

    @Override
    public final void onApplied(Integer num) {
        // Goes through DataChannelGlobal rather than the channel given to the constructor;
        // unboxing a null Integer would throw here.
        DataChannelGlobal.LLILLJJLI.fG2(LayoutConfig11.class, num.intValue());
    }
}
