/*
 * Observer of the list state: resolves the fetch state for the fragment's playbookType from each
 * new ActivePlaybookState and passes it to updateStateView.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

public final class RecommendStateObserver<T> implements Observer<T> {
    public final RecommendListFragment fragment;

    public RecommendStateObserver(RecommendListFragment recommendListFragment) {
        this.fragment = recommendListFragment;
    }

    @Override
    public final void onChanged(T t) {
        // A null state value resolves to INIT, so the state view always gets a non-null state
        // here.
        FetchState3 fetchState = PlaybookFetchStateResolver.resolveFetchState((ActivePlaybookState) t, this.fragment.playbookType);
        PlaybookAnchorViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.getPlaybookListData(this.fragment.playbookType).getValue();
        }
        this.fragment.updateStateView(fetchState);
    }
}
