/*
 * Reports the current playback position by reading the container's video controller state on every
 * call; there are no null checks, so that state must exist.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.RewardAdContainer;

/**
 * 激励广告播放位置提供器
 */
public final class RewardAdPlayerPosition implements PlaybackPositionSource {

    public final RewardAdContainer container;

    public RewardAdPlayerPosition(final RewardAdContainer container) {
        this.container = container;
    }

    @Override
    public final long getCurrentPosition() {
        return container.getVideoController().getPlaybackState().getCurrentPosition();
    }
}
