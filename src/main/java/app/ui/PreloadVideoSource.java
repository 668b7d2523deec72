/*
 * Adapts a SearchListHolder to PreloadPlayer by reading the holder's videoView field on every
 * call, so it always follows the player the holder currently holds. Preloading, release and
 * availability each do nothing, or return false, when that field is null. Listener removal is
 * delegated to PlayerListenerUtil.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreloadVideoSource implements PreloadPlayer {
    public final SearchListHolder holder;

    @Override // app.ui.PreloadPlayer
    public final String getPlayerId() {
        return "";
    }

    public PreloadVideoSource(SearchListHolder searchListHolder) {
        this.holder = searchListHolder;
    }

    @Override // app.ui.PreloadPlayer
    public final void addLifeCycleListener(VideoLifeCycleListener videoLifeCycleListener) {
        VideoPlayer videoView = getVideoView();
        if (videoView != null) {
            videoView.setVideoLifeCycleListener(videoLifeCycleListener);
        }
    }

    @Override // app.ui.PreloadPlayer
    public final void removeLifeCycleListener(VideoLifeCycleListener videoLifeCycleListener) {
        PlayerListenerUtil.removeListener(this, videoLifeCycleListener);
    }

    @Override // app.ui.PreloadPlayer
    public final void startPreload() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("next video is preloading...   id:");
        Aweme aweme = this.holder.aweme;
        // A null Aweme appends the text null instead of an id.
        builder.append(aweme != null ? aweme.getAid() : null);
        StringBuilderUtils.release(builder);
        VideoPlayer videoPlayer = this.holder.videoView;
        if (videoPlayer != null) {
            // Preloads the Aweme held by the player, not holder.aweme, using the same 819200
            // argument as PhotoVideoSource.
            AwemePreloader2.preload(819200, videoPlayer.getMAweme());
        }
    }

    @Override // app.ui.PreloadPlayer
    public final void release() {
        VideoPlayer videoPlayer = this.holder.videoView;
        if (videoPlayer != null) {
            // Only playback is disabled; the holder keeps its view.
            videoPlayer.setPlaybackEnabled(false);
        }
    }

    @Override // app.ui.PreloadPlayer
    public final VideoPlayer getVideoView() {
        return this.holder.videoView;
    }

    @Override // app.ui.PreloadPlayer
    public final boolean isAvailable() {
        VideoPlayer videoPlayer = this.holder.videoView;
        // Returns false when the holder has no view or the view is not ready.
        return videoPlayer != null && videoPlayer.isReady();
    }
}
