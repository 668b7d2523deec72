/*
 * Gives a ReusedSlotBinder that turns down every Aweme and page-params pair, so the feed's reused
 * UI gets no slot assembly from it.
 */
package app.ui;

import kotlin.reflect.KClass;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

/**
 * Never binds anything: canBind always returns false, bindSlot does nothing and getSlotAssem
 * returns null.
 */
public final class ReusedSlotHandler implements ReusedSlotBinder {
    @Override
    public final void bindSlot(ReusedUIAssem reusedUIAssem, KClass assemType) {
    }

    @Override
    public final KClass<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotAssem() {
        // Callers must treat this null slot type as "no slot" before using it as a class.
        return null;
    }

    @Override
    public final boolean canBind(Aweme aweme, BaseFeedPageParams baseFeedPageParams) {
        return false;
    }
}
