/*
 * Click listener for a detail poll option. When an option is attached, it pushes a
 * VoteListStateSetter built from it into the holder's view model, then reports a "vote_list"
 * click.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class DetailVoteListClickListener implements View.OnClickListener {
    public final SubSpaceDetailPollHolder holder;
    public final PollOptionItem pollOption;
    public DetailVoteListClickListener(SubSpaceDetailPollHolder subSpaceDetailPollHolder, PollOptionItem pollOptionItem) {
        this.holder = subSpaceDetailPollHolder;
        this.pollOption = pollOptionItem;
    }
    @Override
    public final void onClick(View view) {
        AssemViewModel model = this.holder.viewModel;
        PollOptionItem option = this.pollOption;
        if (option != null) {
            model.setState(new VoteListStateSetter(option));
        }
        // Runs even when the option is null, so the click is reported without any state change.
        this.holder.viewModel.getReporter().reportClick("vote_list");
    }
}
