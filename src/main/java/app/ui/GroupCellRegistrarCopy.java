/*
 * On creation, binds the group cell and the empty-group cell classes to this registry through
 * bindCells.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.view.GroupCell;
import com.ss.android.ugc.aweme.publicgroup.view.GroupEmptyCell;

public final class GroupCellRegistrarCopy extends BaseCellRegistry {
    @Override
    public final void onCreate() {
        bindCells(GroupCell.class, GroupEmptyCell.class);
    }
}
