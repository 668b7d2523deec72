/*
 * Callback run when a result map arrives. If the cell's current item has a user uid that maps to a
 * non-null value, the cell refreshes both its info and its state from that item. Otherwise nothing
 * happens, and Unit is returned either way.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerCell;

import java.util.Map;

import kotlin.Unit;

public final class ProfileViewerCellCallback implements MapCallback2 {
    public final ProfileViewerCell cell;

    public ProfileViewerCellCallback(ProfileViewerCell profileViewerCell) {
        this.cell = profileViewerCell;
    }

    @Override
    public final Unit onComplete(Map map) {
        UserStateHolder userStateHolder = (UserStateHolder) this.cell.getItem();
        if (userStateHolder != null && map.get(userStateHolder.data.user.getUid()) != null) {
            ProfileViewerCell profileViewerCell = this.cell;
            UserStateHolder userStateHolder2 = (UserStateHolder) profileViewerCell.getItem();
            if (userStateHolder2 != null) {
                profileViewerCell.refreshInfo(userStateHolder2);
                profileViewerCell.refreshState(userStateHolder2);
            }
        }
        return Unit.INSTANCE;
    }
}
