/*
 * Confirmation listener for GuestManagePanel that ignores the confirm result; it recomputes
 * whether the current user is an admin guest, then refreshes follow state and dismisses the panel.
 */
package app.ui;

import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.userservice.UserService;

public final class AdminCheckListener implements VisibilityListener7 {
    public final GuestManagePanel $presenter;

    public AdminCheckListener(GuestManagePanel guestManagePanel) {
        this.$presenter = guestManagePanel;
    }

    @Override
    public final void onConfirmResult(boolean z) {
        boolean z2 = false;
        UserAttr userAttr = UserService.getInstance().user().getCurrentUser().getUserAttr();
        if (userAttr != null && userAttr.isAdmin) {
            z2 = true;
        }
        // Admins in the anchor role are not counted as admin guests; a null UserAttr counts as not
        // admin.
        this.$presenter.isAdminGuest = z2 && !AnchorRoleHelper.isAnchorRole();
        this.$presenter.refreshFollowState();
        this.$presenter.dismiss();
    }
}
