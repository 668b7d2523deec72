/*
 * Wraps a reward ad container's video player and play task manager. Duration comes from the
 * current player, while play tasks are submitted to or reset on the GmtVideoPlayTaskManager read
 * from callbackLazy on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;
import com.ss.android.ugc.aweme.rich.reward.video.GmtVideoPlayTaskManager;

public final class RewardVideoPlayer {
    public final GmtRewardAdContainer container;

    public RewardVideoPlayer(GmtRewardAdContainer container) {
        this.container = container;
    }

    public final long getVideoDuration() {
        VideoPlayer5 it = this.container.getVideoPlayer().getCurrentPlayer();
        // With no current player the duration is 0 rather than an error.
        return it != null ? it.getDuration() : 0L;
    }

    public final void submit(PlayTaskRequest task) {
        GmtVideoPlayTaskManager simpleTaskManager = this.container.callbackLazy.getValue();
        simpleTaskManager.submit(task);
    }

    public final void reset() {
        GmtVideoPlayTaskManager simpleTaskManager = this.container.callbackLazy.getValue();
        simpleTaskManager.reset();
    }
}
