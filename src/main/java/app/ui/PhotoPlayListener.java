/*
 * Playback listener for a SearchPhotoHolder. It forwards state changes and errors to the holder's
 * optional PlaybackCallback3, then refreshes the holder's page indicator with the first two event
 * arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoPlayListener extends PlaybackListenerBase {
    public final SearchPhotoHolder photoHolder;

    public PhotoPlayListener(SearchPhotoHolder searchPhotoHolder) {
        this.photoHolder = searchPhotoHolder;
    }

    @Override // app.ui.PlaybackListenerBase
    public final void onPlayStateChanged(int i, int i2, int i3) {
        // The callback is read from the holder on each event, so a callback that is set or cleared
        // later takes effect immediately.
        PlaybackCallback3 playbackCallback3 = this.photoHolder.playbackCallback;
        if (playbackCallback3 != null) {
            this.photoHolder.aweme.getAid();
            playbackCallback3.onStateChanged(this.photoHolder);
        }
        // The page indicator is updated even when no callback is set.
        this.photoHolder.updatePageIndicator(i, i2);
    }

    @Override // app.ui.PlaybackListenerBase
    public final void onPlayError(int i, int i2) {
        PlaybackCallback3 playbackCallback3 = this.photoHolder.playbackCallback;
        if (playbackCallback3 != null) {
            this.photoHolder.aweme.getAid();
            // Unlike state changes, errors reach the callback without the holder as an argument.
            playbackCallback3.onError();
        }
        this.photoHolder.updatePageIndicator(i, i2);
    }
}
