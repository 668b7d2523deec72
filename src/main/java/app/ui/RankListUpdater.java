/*
 * Callback that brings rank results into a RankListViewModel. An update records the time and rank
 * view on the model before calling updateRankList, and an empty result shows the empty state using
 * the flag fixed at construction.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.viewmodel.RankListViewModel;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankListUpdater implements RankViewCallback{
    public final RankListViewModel viewModel;

    public final boolean showEmpty;

    public RankListUpdater(RankListViewModel rankListViewModel, boolean z) {
        this.viewModel = rankListViewModel;
        this.showEmpty = z;
    }

    @Override
    public final void onRankUpdated(RankListV2Response.RankView rankView, long j, boolean z) {
        RankListViewModel rankListViewModel = this.viewModel;
        rankListViewModel.lastUpdateTime = j;
        rankListViewModel.rankView = rankView;
        rankListViewModel.updateRankList(rankView, z);
    }

    @Override
    public final void onEmpty() {
        this.viewModel.showEmptyState(this.showEmpty);
    }
}
