/*
 * View contract for a photo feed item that adds player binding, playback, mute and visibility
 * toggles, refresh and release to image holding and player view access.
 */
package app.ui;

import android.view.View;

public interface PhotoFeedView extends PhotoImageHolder, PlayerViewProvider {
    void bindFeedItem(PlayerControl2 playerControl, LivePhotoProgressListener livePhotoProgressListener);

    void refresh();

    void setClickListener(View.OnClickListener onClickListener);

    void setMuted(boolean muted);

    void setPlayProgressListener(LivePhotoPlayListener livePhotoPlayListener);

    void setPlayerVisible(boolean visible);

    void setPlaying(boolean playing);

    void release4();
}
