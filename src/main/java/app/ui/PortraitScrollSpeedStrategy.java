/*
 * Applies the pan gesture speed strategy configured by LivePanGestureSpeed. The value is parsed as
 * a float list, and its first two entries are combined into a ScaleInfo that goes to
 * DataChannelGlobal keyed by LivePortraitScrollSpeedData.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LivePortraitScrollSpeedData;
import com.bytedance.android.livesdk.livesetting.other.clientstrategy.LivePanGestureSpeed;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PortraitScrollSpeedStrategy extends BaseStrategyApplier<List<? extends Float>> {

    public PortraitScrollSpeedStrategy(StrategyManager3 strategyManager, StrategyCallback3 callback, StrategySource strategySource, DataChannel dataChannel) {
        // Elements that ConfigFloatParser rejects are dropped by ListParser2 before onApplied sees
        // the list.
        super(callback, strategySource, dataChannel, new StrategyValueParser<>(new ListParser2(new ConfigFloatParser()), strategyManager));
    }

    @Override
    public final String getType() {
        return LivePanGestureSpeed.getValue().type;
    }

    @Override
    public final String getDetail() {
        return LivePanGestureSpeed.getValue().detail;
    }

    @Override
    public final void onApplied(List<? extends Float> list) {
        // At least two entries are needed. A single-entry list, or one that falls below two after
        // a bad element is dropped, is ignored, and entries past the second are unused.
        if (list.size() >= 2) {
            // Entry 0 goes through DimensionUtils2.toPixel and entry 1 is passed as it is, so
            // [1.5, 0.8] gives ScaleInfo(toPixel(1.5), 0.8).
            DataChannelGlobal.LLILLJJLI.dG2(LivePortraitScrollSpeedData.class, new ScaleInfo(DimensionUtils2.toPixel(((Number) ListProtector.get(list, 0)).floatValue()), ((Number) ListProtector.get(list, 1)).floatValue()));
        }
    }
}
