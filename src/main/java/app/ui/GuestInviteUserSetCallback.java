/*
 * Applies the same dismissal rule on behalf of a MultiGuestPresenter. When the linked user ids
 * change, the guidance is dismissed if its user is in the set: the method reads the presenter's
 * guidence ability, view model state and GuidenceInfo user, then calls dismissGuidence with 2 and
 * that user's id.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.HashSet;
import java.util.Set;

public final class GuestInviteUserSetCallback implements OnLinkIdsChangedListener {
    public final MultiGuestPresenter host;

    public GuestInviteUserSetCallback(MultiGuestPresenter multiGuestPresenter) {
        this.host = multiGuestPresenter;
    }

    @Override
    public final void onLinkIdsChanged(Set<Long> set) {
        IGuidenceAbility guidenceAbility = this.host.guidenceAbility;
        if (guidenceAbility != null) {
            AssemViewModel viewModel = guidenceAbility.getViewModel();
            if (viewModel != null) {
                // The state is cast to CoroutineHelper, whose info field holds the guidance and
                // its target user.
                CoroutineHelper state = (CoroutineHelper) viewModel.getState();
                if (state != null) {
                    GuidenceInfo info = state.info;
                    if (info != null) {
                        User user = info.user;
                        if (user != null) {
                            long id = user.getId();
                            // A set that is not a HashSet fails this cast. An id missing from the
                            // set leaves the guidance in place.
                            if (((HashSet) set).contains(Long.valueOf(id))) {
                                this.host.dismissGuidence(2, id);
                            }
                        }
                    }
                }
            }
        }
    }
}
