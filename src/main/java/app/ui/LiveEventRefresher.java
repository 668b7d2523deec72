/*
 * Pull-to-refresh listener for the live event selection fragment: each refresh fetches with
 * argument 1 through the fragment's presenter, and is skipped when none is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.liveevent.LiveEventSelectionFragment;

public final class LiveEventRefresher implements RefreshListener8 {
    public final LiveEventSelectionFragment fragment;

    @Override
    public final void onRefresh() {
        // Read on each refresh, so a later replacement presenter is the one used.
        BasePresenter4 presenter = this.fragment.presenter;
        if (presenter != null) {
            presenter.fetch(1);
        }
    }

    public LiveEventRefresher(LiveEventSelectionFragment liveEventSelectionFragment) {
        this.fragment = liveEventSelectionFragment;
    }
}
