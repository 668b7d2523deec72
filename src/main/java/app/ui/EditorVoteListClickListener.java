/*
 * Click listener that, when a poll item is attached, updates the holder's view model through
 * PollStateUpdater, which stores the item in CategoryListState as a fresh OneShot. The "vote_list"
 * click is reported whether or not an item is present.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class EditorVoteListClickListener implements View.OnClickListener {
    public final SubSpacePollMemberHolder holder;
    public final PollItem2 pollItem;
    public EditorVoteListClickListener(SubSpacePollMemberHolder subSpacePollMemberHolder, PollItem2 pollItem2) {
        this.holder = subSpacePollMemberHolder;
        this.pollItem = pollItem2;
    }
    @Override
    public final void onClick(View view) {
        AssemViewModel model = this.holder.viewModel;
        PollItem2 item = this.pollItem;
        if (item != null) {
            model.setState(new PollStateUpdater(item));
        }
        this.holder.viewModel.getReporter().reportClick("vote_list");
    }
}
