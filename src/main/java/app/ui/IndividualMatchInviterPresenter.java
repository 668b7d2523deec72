package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.inviter.view.IndividualMatchInviterFragment;

/**
 * Concrete inviter presenter. All behaviour comes from the base presenter class.
 */
public final class IndividualMatchInviterPresenter extends IndividualMatchInviterBasePresenter {
    public IndividualMatchInviterPresenter(IndividualMatchInviterFragment individualMatchInviterFragment) {
        super(individualMatchInviterFragment);
    }
}
