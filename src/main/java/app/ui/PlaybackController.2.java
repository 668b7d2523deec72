/*
 * Contract for a playback controller: play and pause state, a replaceable frame filter, two event
 * flows, a playlist, a size, and loop, mute and autoplay settings, plus release.
 */
package app.ui;

import java.util.List;

public interface PlaybackController {
    FrameFilter getFilter();

    EventFlow getSharedFlow();

    EventFlow getStateFlow();

    boolean isPaused();

    boolean isPlaying();

    void release();

    void setAutoPlay(boolean z);

    void setFilter(FrameFilter frameFilter);

    void setLooping(boolean z);

    void setMuted(boolean z);

    void setPlaylist(List<? extends PlaybackItem> list);

    void setSize(int i, int i2);
}
