package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.invitee.view.IndividualMatchInviteeFragment;

/**
 * Concrete presenter with no behaviour of its own. Everything comes from the base.
 */
public final class IndividualMatchInviteePresenter extends IndividualMatchInviteeBasePresenter {
    public IndividualMatchInviteePresenter(IndividualMatchInviteeFragment individualMatchInviteeFragment) {
        super(individualMatchInviteeFragment);
    }
}
