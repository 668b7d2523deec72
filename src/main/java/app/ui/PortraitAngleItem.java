/*
 * Strategy item for the feed gesture angle. The value is parsed as a list of integers, an empty
 * list is rejected by shouldApply, and apply sends only the first entry, keyed by
 * LivePortraitScrollAngleData.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LivePortraitScrollAngleData;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class PortraitAngleItem extends StrategyItem<List<? extends Integer>> {

    public PortraitAngleItem(app.ui.StrategyCallback3 strategyCallback3, app.ui.StrategyManager4 strategyManager4) {
        // The callback is passed to the parent unchanged; unlike the gift items, no separate copy
        // is kept.
        super(new ListParser2(new IntegerParser()), strategyCallback3, strategyManager4);
    }

    @Override
    public final java.lang.String getType() {
        return MessageType7.EPI_FEED_GESTURE_ANGLE.getType();
    }

    @Override
    public final void apply(List<? extends Integer> list, com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        // Repeats the emptiness check, so a direct call with an empty list does nothing instead of
        // failing on index 0.
        if (!list.isEmpty()) {
            // Goes through DataChannelGlobal rather than the channel argument; any entries after
            // the first are ignored.
            com.bytedance.ies.sdk.datachannel.DataChannelGlobal.LLILLJJLI.dG2(LivePortraitScrollAngleData.class, ListProtector.get(list, 0));
        }
    }

    @Override
    public final boolean shouldApply(List<? extends Integer> list) {
        return !list.isEmpty();
    }
}
