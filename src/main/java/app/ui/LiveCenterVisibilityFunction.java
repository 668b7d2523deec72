/*
 * Function reference that forwards live-center visibility changes to an AnchorGrowViewHolder.
 * Becoming visible sets a sticky shown flag. A hide that comes before that flag is set may reveal
 * the content view and update its items.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveCenterVisibilityFunction extends FunctionReferenceBase implements Function1 {
    public LiveCenterVisibilityFunction(Object anchorGrowViewHolder) {
        super(1, anchorGrowViewHolder, AnchorGrowViewHolder.class, "onLiveCenterVisibleChanged", "onLiveCenterVisibleChanged(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean visible = (Boolean) obj;
        AnchorGrowViewHolder holder = (AnchorGrowViewHolder) this.receiver;
        if (visible) {
            holder.liveCenterShown = true;
        } else if (!holder.liveCenterShown) {
            GrowthTaskAdapter adapter = holder.adapter;
            List items;
            if (adapter != null) {
                items = adapter.getItems();
            } else {
                items = EmptyItemList.INSTANCE;
            }
            List<GrowthListItem> pendingTasks = GrowthTaskDataUtil.pendingTasks;
            // 有新数据时显示并刷新列表
            if (items.size() > pendingTasks.size()) {
                CommonUtils.setVisibility(0, holder.contentView);
                holder.updateItems(items, pendingTasks);
            }
        }
        return Unit.INSTANCE;
    }
}
