/*
 * Contract for attaching a reusable slot assembly to a feed item. canBind decides whether an item
 * and its page parameters qualify, getSlotAssem names the slot assembly type, and bindSlot binds
 * it into a reused UI assembly.
 */
package app.ui;

import kotlin.reflect.KClass;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public interface ReusedSlotBinder {
    boolean canBind(Aweme aweme, BaseFeedPageParams baseFeedPageParams);

    KClass<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotAssem();

    void bindSlot(ReusedUIAssem reusedUIAssem, KClass assemType);
}
