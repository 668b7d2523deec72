/*
 * Opens a user's profile from the group invitation bottom line unless the invitation state's
 * isSelf flag is set. It routes to the profile page with the user ID as text and group_join_panel
 * as enter_from, and always returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationBottomLineAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUserProfileAction extends LambdaBase implements Function0 {
    public final GroupInvitationBottomLineAssem assem;
    public final long userId;

    public OpenUserProfileAction(GroupInvitationBottomLineAssem groupInvitationBottomLineAssem, long j) {
        super(0);
        this.assem = groupInvitationBottomLineAssem;
        this.userId = j;
    }

    @Override
    public final Object invoke() {
        // When isSelf is true nothing opens and only Unit is returned.
        if (!((GroupInvitationVMState) this.assem.stateLazy.getValue().getState()).isSelf) {
            this.assem.stateLazy.getValue();
            Context context = this.assem.getRootView().getContext();
            long j = this.userId;
            SmartRoute buildRoute = SmartRouter.buildRoute(context, "aweme://user/profile/");
            // The ID is passed as text; for example 1001 becomes "1001".
            buildRoute.withParam("uid", String.valueOf(j));
            buildRoute.withParam("enter_from", "group_join_panel");
            buildRoute.open();
        }
        return Unit.INSTANCE;
    }
}
