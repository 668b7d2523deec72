/*
 * Holds a MultiCoHostFollowPromptViewModel in an EmoteAdapter3 subclass; the constructor only
 * stores the reference and adds no behavior.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptViewModel;

public final class FollowPromptModel extends EmoteAdapter3 {
    public final MultiCoHostFollowPromptViewModel model;

    public FollowPromptModel(MultiCoHostFollowPromptViewModel viewModel) {
        this.model = viewModel;
    }
}
