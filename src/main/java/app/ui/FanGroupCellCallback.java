/*
 * Receives the outcome of a fan group join for one cell. A status change is forwarded with its
 * code and text to the cell's view model; in both callbacks the static
 * FanGroupJoinManager.currentCallback is then reset to null, so no callback stays registered after
 * a join ends.
 */
package app.ui;

import com.ss.android.ugc.aweme.fangroup.view.FanGroupAssemCell;

public final class FanGroupCellCallback implements JoinCallback {
    public final FanGroupAssemCell cell;

    public FanGroupCellCallback(FanGroupAssemCell fanGroupAssemCell) {
        this.cell = fanGroupAssemCell;
    }

    @Override
    public final void onStatusChanged(int i, String str) {
        this.cell.getViewModel().updateGroupStatus(i, str);
        FanGroupJoinManager.INSTANCE.getClass();
        FanGroupJoinManager.currentCallback = null;
    }

    @Override
    public final void onCancel() {
        FanGroupJoinManager.INSTANCE.getClass();
        FanGroupJoinManager.currentCallback = null;
    }
}
