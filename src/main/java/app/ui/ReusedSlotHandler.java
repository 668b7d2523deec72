package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

/**
 * Never binds anything: shouldBind always returns false, bindSlot does nothing and getSlotType
 * returns null.
 */
public final class ReusedSlotHandler implements ReusedSlotBinder {
    @Override
    public final void bindSlot(ReusedUIAssem reusedUIAssem, AssemType assemType) {
    }

    @Override
    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotType() {
        return null;
    }

    @Override
    public final boolean shouldBind(Aweme aweme, BaseFeedPageParams baseFeedPageParams) {
        return false;
    }
}
