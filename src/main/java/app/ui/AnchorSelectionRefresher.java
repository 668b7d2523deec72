/*
 * Pull-to-refresh listener that asks the fragment's presenter to fetch with argument 1, and does
 * nothing when no presenter is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.AnchorSelectionFragment;

public final class AnchorSelectionRefresher implements RefreshListener8 {
    public final AnchorSelectionFragment fragment;

    @Override
    public final void onRefresh() {
        // The presenter is read on each refresh, so a later replacement is the one used.
        BasePresenter4 presenter = this.fragment.presenter;
        if (presenter != null) {
            presenter.fetch(1);
        }
    }

    public AnchorSelectionRefresher(AnchorSelectionFragment anchorSelectionFragment) {
        this.fragment = anchorSelectionFragment;
    }
}
