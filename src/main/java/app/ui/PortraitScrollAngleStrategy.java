/*
 * Applies the pan gesture angle strategy configured by LivePanGestureAngleV2. The value is parsed
 * as an integer list through ListParser2 inside StrategyValueParser, and its first entry goes to
 * the same LivePortraitScrollAngleData key that PortraitAngleItem writes.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LivePortraitScrollAngleData;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LivePanGestureAngleV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PortraitScrollAngleStrategy extends BaseStrategyApplier<List<? extends Integer>> {

    public PortraitScrollAngleStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new ListParser2(new IntegerParser()), strategyManager));
    }

    @Override
    public final String getType() {
        // Type and detail are read from the setting on each call, so they follow setting updates.
        return LivePanGestureAngleV2.getValue().type;
    }

    @Override
    public final String getDetail() {
        return LivePanGestureAngleV2.getValue().detail;
    }

    @Override
    public final void onApplied(List<? extends Integer> list) {
        // The list can be empty when every element fails to parse; such a list is skipped without
        // error.
        if (!list.isEmpty()) {
            // Only index 0 is used: [35, 50] sends 35 through DataChannelGlobal, not through the
            // inherited channel.
            DataChannelGlobal.LLILLJJLI.dG2(LivePortraitScrollAngleData.class, ListProtector.get(list, 0));
        }
    }
}
