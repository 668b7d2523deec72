/*
 * Registers the cell types when the page is created, then binds any items that were stored in
 * pendingItems before that.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsAuthCell;
import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsConnectNowCell;
import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsInviteCell;
import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsQRCell;
import com.ss.android.ugc.aweme.relation.ffp.ui.cell.RecFriendsSchoolCell;

import java.util.List;

public final class RecFriendsCellRegistrar extends PowerPageBase {
    public List<? extends DiffItem2> pendingItems;

    @Override
    public final void onCreate() {
        NearbyBleUtils.INSTANCE.getClass();
        // the connect-now cell is only offered when nearby discovery can be used
        if (!NearbyBleUtils.isNearbyFeatureEnabled() || !NearbyBleUtils.hasNearbyPermissions(getContext()) || !ModeActive.enabled) {
            bindCells(RecFriendsAuthCell.class, RecFriendsInviteCell.class, RecFriendsQRCell.class, RecFriendsSchoolCell.class);
        } else {
            bindCells(RecFriendsAuthCell.class, RecFriendsConnectNowCell.class, RecFriendsInviteCell.class, RecFriendsQRCell.class, RecFriendsSchoolCell.class);
        }
        // Runs after the cells are registered; clearing the field afterwards means the same stored
        // list is bound at most once.
        List<? extends DiffItem2> list = this.pendingItems;
        if (list != null) {
            itemBinder.bindItems(list, null);
            this.pendingItems = null;
        }
    }
}
