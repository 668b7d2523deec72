/*
 * Consumer that takes a String and hands it to the view model's loadRankList, together with the
 * rank type, callback and tab config fixed at construction and a final argument of false. The call
 * sits between matching trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.viewmodel.RankRootViewModel;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;

public final class RankDataConsumer<T> implements Consumer2 {
    public final RankRootViewModel viewModel;

    public final RankTypeV2 rankType;

    public final RankViewCallback viewCallback;

    public final RankTabConfig tabConfig;

    public RankDataConsumer(RankRootViewModel viewModel, RankTypeV2 rankType, RankListListener listener, RankTabConfig tabConfig) {
        this.viewModel = viewModel;
        this.rankType = rankType;
        // The listener is stored as the view callback that loadRankList later receives.
        this.viewCallback = listener;
        this.tabConfig = tabConfig;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RankRootViewModel@6c76.requestListDataLeague$disposable$1");
        String str = (String) obj;
        viewModel.loadRankList(str, rankType, viewCallback, tabConfig, false);
        TraceLogger.end("RankRootViewModel@6c76.requestListDataLeague$disposable$1");
    }
}
