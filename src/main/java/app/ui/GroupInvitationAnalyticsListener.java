/*
 * User-query callback that, on success, logs a group invite for the returned user through the
 * IIMGroupLiveAnalytics service. It passes the current user id, the user's follow status and uid,
 * and the group info from the view model's state. Errors and completion are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics;
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM;

public final class GroupInvitationAnalyticsListener implements UserQueryCallback {
    public final GroupInvitationVM viewModel;

    @Override
    public final void onSuccess(IMUser iMUser) {
        IIMGroupLiveAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMGroupLiveAnalytics.class);
        // Logging is skipped when no analytics implementation is found.
        if (analytics != null) {
            String uid = iMUser.getUid();
            Integer num = iMUser.getFollowStatus();
            // State is read when the callback fires, not when the query started.
            String groupId = String.valueOf(((GroupInvitationVMState) this.viewModel.getState()).groupInfo.groupInfo);
            analytics.logGroupInviteUser(ServiceLocator.instance.getCurrentUserId(), num, uid, groupId);
        }
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    public GroupInvitationAnalyticsListener(GroupInvitationVM groupInvitationVM) {
        this.viewModel = groupInvitationVM;
    }
}
