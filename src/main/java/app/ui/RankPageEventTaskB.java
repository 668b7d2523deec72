/*
 * Task built on BaseTask9 that, when executed, hands the stored scene data to the page fragment's
 * onBannerShown, the same action as RankPageEventTask.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;

public final class RankPageEventTaskB extends BaseTask9 {
    public final RankPageFragment fragment;
    public final RankSceneData data;

    public RankPageEventTaskB(RankPageFragment rankPageFragment, RankSceneData rankSceneData) {
        this.fragment = rankPageFragment;
        this.data = rankSceneData;
    }

    @Override
    public final void execute() {
        this.fragment.onBannerShown(this.data);
    }
}
