/*
 * Callbacks a music list sends to its host: show, hide, click, long click and touch for an item by
 * position and view; play, select and load events for music, video music and aweme entries; page
 * and index changes; and queries for playback state and a music's index.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;

import java.util.List;

public interface MusicActionListener {
    void onItemClick(int position, View view);

    /**
     * MusicStateBridge reports isLoading as its isEnabled result.
     */
    boolean isPaused();

    boolean isPlaying();

    void selectMusic(MusicModel model, boolean isFooter);

    boolean isLoading();

    void onMusicStarted(MusicModel model, int position);

    void onVideoMusicSelected(VideoMusicModel model, int position);

    void onAwemeMusicClick(Aweme aweme, MusicModel model, int position);

    void onMusicPlayed(MusicModel model, int position);

    void onItemShow(int position, View view);

    void onItemLongClick(int position, View view);

    void onItemHide(int position, View view);

    void onVideoMusicPlayed(VideoMusicModel model, int position);

    void onPageChanged(int position);

    void onItemTouch(int position, View view);

    void onVideoMusicChanged(VideoMusicModel model);

    void onIndexChanged(int index);

    void onMusicAwemeListLoaded(MusicModel model, List<? extends Aweme> awemes, int position);

    int getMusicIndex(MusicModel model);

    void onAwemeAction(int position, Aweme aweme, String action);
}
