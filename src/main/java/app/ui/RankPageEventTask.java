/*
 * Task built on RankDelayedTask with the argument 0; when executed, it hands the stored scene data
 * to the page fragment's onBannerShown.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;

public final class RankPageEventTask extends RankDelayedTask {
    public final RankPageFragment fragment;
    public final RankSceneData data;

    public RankPageEventTask(RankPageFragment rankPageFragment, RankSceneData rankSceneData) {
        super(0);
        this.fragment = rankPageFragment;
        this.data = rankSceneData;
    }

    @Override
    public final void execute() {
        this.fragment.onBannerShown(this.data);
    }
}
