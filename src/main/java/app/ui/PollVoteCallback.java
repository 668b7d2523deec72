/*
 * Exchange callback that reports a vote result through the select poll view model. Success posts a
 * new, empty VoteResponseData, and failure posts the error to the error live data.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.interaction.poll.selectpoll.SelectPollViewModel;
import com.bytedance.android.livesdk.model.VoteResponseData;

/**
 * Poll voting callback for the select poll view.
 */
public final class PollVoteCallback implements ExchangeCallback {
    public final SelectPollViewModel selectPollViewModel;

    public PollVoteCallback(SelectPollViewModel selectPollViewModel) {
        this.selectPollViewModel = selectPollViewModel;
    }

    @Override
    public final void onSuccess() {
        ((LiveData) this.selectPollViewModel.voteLiveData.getValue())
                .setValue(new VoteResponseData());
    }

    @Override
    public final void onFailed(Throwable error) {
        this.selectPollViewModel.getErrorLiveData()
                .setValue(error);
    }
}
