/*
 * When created, registers the group cell and empty-group cell types with the base cell registry in
 * a single bindCells call.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.view.GroupCell;
import com.ss.android.ugc.aweme.publicgroup.view.GroupEmptyCell;

public final class GroupCellRegistrar extends BaseCellRegistry {
    @Override
    public final void onCreate() {
        bindCells(GroupCell.class, GroupEmptyCell.class);
    }
}
