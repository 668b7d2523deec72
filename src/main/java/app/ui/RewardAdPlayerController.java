/*
 * Wraps a reward ad container's video controller and play task manager: duration comes from the
 * playback state, and tasks are added or reset only when the container's manager is non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager;
import com.ss.android.ugc.aweme.ui.RewardAdContainer;

/**
 * 激励广告视频播放控制器
 */
public final class RewardAdPlayerController {

    public final RewardAdContainer container;

    public RewardAdPlayerController(final RewardAdContainer container) {
        this.container = container;
    }

    /**
     * No null checks, so the container must have a video controller and a playback state.
     */
    public final long getDuration() {
        return container.getVideoController().getPlaybackState().getDuration();
    }

    public final void addPlayTask(final PlayRequest2 playRequest) {
        // The manager is fetched with getValue on each call rather than cached here.
        final IVideoPlayTaskManager taskManager = (IVideoPlayTaskManager) container.videoPlayTaskManager.getValue();
        if (taskManager != null) {
            taskManager.addTask(playRequest);
        }
    }

    public final void reset() {
        final IVideoPlayTaskManager taskManager = (IVideoPlayTaskManager) container.videoPlayTaskManager.getValue();
        if (taskManager != null) {
            taskManager.reset();
        }
    }
}
