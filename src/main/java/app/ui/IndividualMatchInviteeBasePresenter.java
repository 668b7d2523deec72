package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.invitee.view.IndividualMatchInviteeContract$View;

public abstract class IndividualMatchInviteeBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<IndividualMatchInviteeContract$View> {
    /**
     * The view is forwarded unchanged to the superclass.
     */
    public IndividualMatchInviteeBasePresenter(IndividualMatchInviteeContract$View individualMatchInviteeContract$View) {
        super(individualMatchInviteeContract$View);
    }
}
