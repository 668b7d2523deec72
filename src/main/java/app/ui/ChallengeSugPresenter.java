/*
 * Forwards request events from BasePresenter4 to a ChallengeSugView. It shows the empty state on
 * start, the model's data as a challenge list on success, and the exception on failure. Each step
 * does nothing while no view is attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.model.SearchSugChallengeList;

public final class ChallengeSugPresenter extends BasePresenter4<DefaultItemConfig, ChallengeSugView> {
    @Override
    public final void onRequestStarted() {
        SearchListenerM sugView = this.view;
        if (sugView != null) {
            ((ChallengeSugView) sugView).showEmpty();
        }
    }

    @Override
    public final void onSuccess() {
        SearchListenerM sugView = this.view;
        if (sugView != null) {
            BaseModel baseModel = this.model;
            if (baseModel != null) {
                ((ChallengeSugView) sugView).showChallenges((SearchSugChallengeList) baseModel.getData());
            }
        }
    }

    @Override
    public final void onFailed(Exception exception) {
        SearchListenerM sugView = this.view;
        if (sugView != null) {
            ((ChallengeSugView) sugView).showError(exception);
        }
    }
}
