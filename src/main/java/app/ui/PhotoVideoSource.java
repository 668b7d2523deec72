/*
 * Adapts a SearchPhotoHolder to the PreloadPlayer interface. Every call reaches the player through
 * the holder's getOrInflatePhotoView, so simply asking for the player may inflate the photo view.
 * Each method does nothing, or returns false, when that call yields null. It preloads the player's
 * Aweme, disables playback on release, and reports availability from the player's ready state.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoVideoSource implements PreloadPlayer {
    public final SearchPhotoHolder holder;

    @Override // app.ui.PreloadPlayer
    public final String getPlayerId() {
        return "";
    }

    public PhotoVideoSource(SearchPhotoHolder searchPhotoHolder) {
        this.holder = searchPhotoHolder;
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
        // Removal is delegated to PlayerListenerUtil, which fetches the view again through
        // getVideoView.
        PlayerListenerUtil.removeListener(this, videoLifeCycleListener);
    }

    @Override // app.ui.PreloadPlayer
    public final void startPreload() {
        VideoPlayer orInflatePhotoView = this.holder.getOrInflatePhotoView();
        if (orInflatePhotoView != null) {
            // Preloads the Aweme held by the player view, using the same 819200 argument as
            // PreloadVideoSource.
            AwemePreloader2.preload(819200, orInflatePhotoView.getMAweme());
        }
    }

    @Override // app.ui.PreloadPlayer
    public final void release() {
        VideoPlayer orInflatePhotoView = this.holder.getOrInflatePhotoView();
        if (orInflatePhotoView != null) {
            // Release only turns playback off; the view itself stays with the holder.
            orInflatePhotoView.setPlaybackEnabled(false);
        }
    }

    @Override // app.ui.PreloadPlayer
    public final VideoPlayer getVideoView() {
        return this.holder.getOrInflatePhotoView();
    }

    @Override // app.ui.PreloadPlayer
    public final boolean isAvailable() {
        VideoPlayer orInflatePhotoView = this.holder.getOrInflatePhotoView();
        // Returns false when no view can be obtained or the view is not ready.
        return orInflatePhotoView != null && orInflatePhotoView.isReady();
    }
}
