/*
 * Implements AdContainerAccessor over a GmtRewardAdContainer: each getter builds a new
 * HostModelProvider, EventTracker22 or RewardVideoPlayer around the same container, so nothing is
 * cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

public final class RewardAdContainerAccessor implements AdContainerAccessor {
    public final GmtRewardAdContainer container;

    public RewardAdContainerAccessor(GmtRewardAdContainer container) {
        this.container = container;
    }

    @Override
    public final HostModelProvider getHostModelProvider() {
        return new HostModelProvider(this.container);
    }

    @Override
    public final EventTracker22 getEventTracker() {
        return new EventTracker22(this.container);
    }

    @Override
    public final RewardVideoPlayer getPlayer() {
        return new RewardVideoPlayer(this.container);
    }
}
