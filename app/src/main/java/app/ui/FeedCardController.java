/*
 * Defines what callers need from a feed card: binding an Aweme with its FeedParam, exposing the
 * card's View, and controlling playback, seeking, progress, mute, like state, size, click handling
 * and visibility through one interface.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedCardController {
    void bind(Aweme aweme, FeedParam feedParam);

    View getView();

    void hide();

    boolean isPlaying();

    void onAttach();

    void onDetach();

    void pause();

    void release();

    void reset();

    void resume();

    void seekTo(long position);

    void setLiked(Boolean liked);

    void setMuted(boolean muted);

    void setProgress(int progress);

    void setSize(int width, int height);

    void setViewOnClickListener(View.OnClickListener onClickListener);

    void setViewVisibility(int visibility);

    void show();

    void start();

    void stop();

    void updateProgress(int current, int total);
}
