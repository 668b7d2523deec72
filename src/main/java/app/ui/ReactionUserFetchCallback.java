/*
 * Query callback that, for each user delivered, looks up that user's uid in the view model's
 * userIndexes and, when an index exists, launches a ReactionListFetchCoroutine with the view
 * model, that index and the user. Completion and errors are ignored.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel;

public final class ReactionUserFetchCallback implements UserQueryCallback {

    public final IMReactionListSheetViewModel viewModel;
    public ReactionUserFetchCallback(IMReactionListSheetViewModel reactionListSheetViewModel) {
        this.viewModel = reactionListSheetViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onUser(IMUser iMUser) {
        // Map lookup by uid; an absent key gives null.
        Integer n = this.viewModel.userIndexes.get(iMUser.getUid());
        // Users whose uid has no recorded index are skipped, so no coroutine is launched for them.
        if (n != null) {
            // Launched in the view model's scope, so the coroutine is cancelled when the view
            // model is cleared.
            CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ReactionListFetchCoroutine(this.viewModel, n, iMUser, null), 3);
        }
    }
}
