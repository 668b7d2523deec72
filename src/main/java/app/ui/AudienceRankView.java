/*
 * Contract the audience-ranking entrance view fulfils: it exposes its view model and accepts list
 * refreshes, boost and rank counts, top-right visibility, empty state and panel display.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel;

import java.util.List;

public interface AudienceRankView {
    AudienceRankingEntranceViewModel getViewModel();

    void refreshRankList();

    void setBoostCount(int i);

    void setRankCount(int i);

    void setTopRightVisibility(boolean z, boolean z2);

    void showEmptyState();

    void showPanel();

    void updateAudienceList(List<AudienceInProfileListItem> list, boolean z);
}
