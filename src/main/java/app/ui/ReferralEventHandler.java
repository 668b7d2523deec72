/*
 * Adapts ReferralInviteFriendsVM's processEvent into a Function1. invoke takes a
 * ReferralCellEvent, requires it to be a ReferralInviteEvent and forwards its context to
 * onCellClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.ReferralInviteFriendsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferralEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ReferralCellEvent referralCellEvent = (ReferralCellEvent) p0;
        ReferralInviteFriendsVM referralInviteFriendsVM = (ReferralInviteFriendsVM) this.receiver;
        referralInviteFriendsVM.getClass();
        // A null event or any other subtype throws NoWhenBranchException.
        if (!(referralCellEvent instanceof ReferralInviteEvent)) {
            throw new NoWhenBranchException();
        }
        referralInviteFriendsVM.onCellClick(((ReferralInviteEvent) referralCellEvent).context);
        return Unit.INSTANCE;
    }

    public ReferralEventHandler(Object referralInviteFriendsVM) {
        // The object passed must be a ReferralInviteFriendsVM, because invoke casts this.receiver
        // to that type on every call.
        super(1, referralInviteFriendsVM, ReferralInviteFriendsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/ReferralInviteFriendsEvent;)V", 0);
    }
}
