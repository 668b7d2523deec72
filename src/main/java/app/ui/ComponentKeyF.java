/*
 * ApiComponent contract for a music panel and its player: show, hide and expand the panel, pick,
 * mute and update an AVMusic, track loading and enabled flags, cancel downloads, and save, reset
 * or release.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;

public interface ComponentKeyF extends ApiComponent {
    void hidePanel();

    boolean isEnabled();

    void cancelDownload();

    AVMusic getSelectedMusic();

    boolean isLoading();

    void pausePlayer();

    void updateMusic(String musicId, boolean enabled);

    void release();

    void reset();

    /**
     * Observable state pairing a Boolean with the current AVMusic.
     */
    CameraLiveData<Pair<Boolean, AVMusic>> getMusicState();

    void save();

    void setEnabled(boolean enabled);

    void setExpanded(boolean expanded);

    void setLoading(boolean loading);

    void setMusic(AVMusic music);

    void setMuted(boolean muted);

    void setVisible(boolean visible);

    void showPanel();

    void resumePlayer();
}
