/*
 * Supplies playback position from the video player inside the container's player wrapper. Each
 * call reads it fresh, returning 0 when that inner player is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.ui.GmtRewardAdContainer;

public final class PlaybackPositionProvider implements PlaybackProvider {
    public final GmtRewardAdContainer container;

    public PlaybackPositionProvider(GmtRewardAdContainer container2) {
        this.container = container2;
    }

    @Override
    public final long getCurrentPosition() {
        VideoPlayer5 videoPlayer = this.container.getVideoPlayer().getVideoPlayer();
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return 0;
    }
}
