/*
 * Answers ad-playback queries by reading a MediaBoxController. Context and view come from its
 * videoView, the playing state comes from the host, and the mute state comes from MuteState2.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PlayerInfoAdapter implements AdPlaybackState {
    public final MediaBoxController playerHost;
    public final Aweme fallbackAweme;

    public PlayerInfoAdapter(MediaBoxController host, Aweme aweme) {
        this.playerHost = host;
        this.fallbackAweme = aweme;
    }

    @Override
    public Context getContext() {
        return playerHost.videoView.getContext();
    }

    @Override
    public Aweme getAweme() {
        Aweme aweme = fallbackAweme;
        // The item given at construction wins; only when it is null is the host's
        // playerCallback.playerWrapper returned.
        return aweme != null ? aweme : playerHost.playerCallback.playerWrapper;
    }

    @Override
    public long getCurrentPosition() {
        // The position is read from playerCallback.forceSoftwareDecode, and is 0 when that is
        // null.
        VideoPlayer2 player = playerHost.playerCallback.forceSoftwareDecode;
        return player != null ? player.getCurrentPosition() : 0L;
    }

    @Override
    public View getView() {
        return playerHost.videoView;
    }

    @Override
    public boolean isMute() {
        return MuteState2.isMuted();
    }

    @Override
    public boolean isPlaying() {
        return playerHost.isPlaying();
    }
}
