/*
 * Links a group cell to a selection listener: when the join status changes, it sends the status
 * value and the item's group ID to the cell's GroupListViewModel. Failure and result callbacks do
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell;
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel;

public final class GroupCellMenuListener implements ConversationSelectionListener {
    public final GroupAssemCell cell;
    public final GroupItem item;

    public GroupCellMenuListener(GroupAssemCell groupAssemCell, GroupItem groupItem) {
        this.cell = groupAssemCell;
        this.item = groupItem;
    }

    @Override
    public final void onFail(String str) {
    }

    @Override
    public final void onResult(ApiError apiError) {
    }

    @Override
    public final void onStatusChanged(JoinStatus joinStatus) {
        GroupListViewModel viewModel = this.cell.getGroupListViewModel();
        // String.valueOf turns the ID into the text form the view model takes.
        String valueOf = String.valueOf(this.item.groupId);
        viewModel.setGroupShowStatus(joinStatus.getValue(), valueOf);
    }
}
