/*
 * Reacts to a changed set of link ids by checking whether the user in the anchor's current
 * guidance state is among them. If so, it reports invite result 2 for that user id to the mask
 * assem. The lookup goes from assem to ability, then view model, state, info and user, and stops
 * silently at any null.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility;
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.AnchorVoiceChatMaskAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.Set;

public final class AnchorGuidenceUserChecker implements OnLinkIdsChangedListener {
    public final AnchorVoiceChatMaskAssem assem;

    public AnchorGuidenceUserChecker(AnchorVoiceChatMaskAssem anchorVoiceChatMaskAssem) {
        this.assem = anchorVoiceChatMaskAssem;
    }

    @Override
    public void onLinkIdsChanged(Set<Long> set) {
        IGuidenceAbility ability = assem.guidenceAbility;
        if (ability != null) {
            AssemViewModel viewModel = ability.getViewModel();
            if (viewModel != null) {
                // The state must be a GuidanceData2; any other type throws ClassCastException.
                GuidanceData2 state = (GuidanceData2) viewModel.getState();
                if (state != null) {
                    GuidenceInfo guidenceInfo = state.info;
                    if (guidenceInfo != null) {
                        User user = guidenceInfo.user;
                        if (user != null) {
                            long id = user.getId();
                            // Membership uses the boxed id. For example, user id 42 triggers only
                            // if the set holds 42L, and an empty set never triggers.
                            if (set.contains(Long.valueOf(id))) {
                                this.assem.handleInviteResult(2, id);
                            }
                        }
                    }
                }
            }
        }
    }
}
