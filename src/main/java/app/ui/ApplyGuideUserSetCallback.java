/*
 * Dismisses the current guidance when its target user appears among the linked users. On each
 * change of linked ids, it follows the helper's guidence ability to its view model state and to
 * that state's GuidenceInfo user. If that user's id is in the new set, it asks the
 * VoiceChatInviteGuideHelper to dismissGuidence with 2 and that id.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.HashSet;
import java.util.Set;

public final class ApplyGuideUserSetCallback implements OnLinkIdsChangedListener {
    public final VoiceChatInviteGuideHelper host;

    public ApplyGuideUserSetCallback(VoiceChatInviteGuideHelper voiceChatInviteGuideHelper) {
        this.host = voiceChatInviteGuideHelper;
    }

    @Override
    public final void onLinkIdsChanged(Set<Long> set) {
        IGuidenceAbility guidenceAbility = this.host.guidenceAbility;
        // A null at any step in this chain ends the call without dismissing anything.
        if (guidenceAbility != null) {
            AssemViewModel viewModel = guidenceAbility.getViewModel();
            if (viewModel != null) {
                CoroutineHelper state = (CoroutineHelper) viewModel.getState();
                if (state != null) {
                    GuidenceInfo info = state.info;
                    if (info != null) {
                        User user = info.user;
                        if (user != null) {
                            long id = user.getId();
                            // The cast expects the caller to pass a HashSet. Any other Set
                            // implementation throws ClassCastException here.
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
