/*
 * Combines PageInfo4, PlayerView2, CollectionCallback and SurfaceTextureCallback into one cell
 * view contract, redeclaring their binding, lifecycle, playback and mute methods. getRootView and
 * getDisplayTitle are declared without @Override, alongside the inherited ones.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCellView3
        extends PageInfo4,
                PlayerView2,
                CollectionCallback,
                SurfaceTextureCallback {

    @Override
    void bindAweme(Aweme aweme);

    @Override
    void reset();

    @Override
    void setScreenMode(int mode);

    @Override
    void attach();

    @Override
    void detach();

    @Override
    void onStartPlayback();

    @Override
    void onPause();

    @Override
    void onStopPlayback();

    /**
     * Returns a PlayerView2 rather than a comment-specific type.
     */
    @Override
    PlayerView2 getCellCommentInfo();

    View getRootView();

    @Override
    void setCallback(ShareCompleteEvent callback);

    @Override
    void setMuted(boolean muted);

    @Override
    void onDestroyView();

    String getDisplayTitle();

    @Override
    void onAwemeUpdated(Aweme aweme);
}
