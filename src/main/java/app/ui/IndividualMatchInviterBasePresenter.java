/*
 * Fixes the generic view type of the base dialog-fragment presenter to the individual-match
 * inviter view contract; subclasses hand their view through the constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.inviter.view.IndividualMatchInviterContract$View;

public abstract class IndividualMatchInviterBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<IndividualMatchInviterContract$View> {
    public IndividualMatchInviterBasePresenter(IndividualMatchInviterContract$View iView) {
        super(iView);
    }
}
