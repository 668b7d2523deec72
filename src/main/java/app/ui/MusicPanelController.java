/*
 * Interface to the music panel's data and playback state. It covers adding, finding, replacing and
 * clearing music, paging through hasMoreMusic and retry, and exposing the progress stream, panel
 * options, result holder and current music state.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public interface MusicPanelController {
    MusicModel addMusic(MusicModel musicModel);

    void clearAll();

    boolean isCollectionEnabled();

    Boolean getEnabledFlag();

    boolean isRecommendEnabled();

    int indexOfMusic(MusicModel musicModel);

    void updateMusicList(List<? extends MusicModel> list);

    MusicPanelPresenter114 getDataSource();

    Boolean getPendingFlag();

    void refreshMusic();

    BehaviorSubject2<Integer> getProgressStream();

    MusicPanelOptions getPanelState();

    MusicEditApi getResultHolder();

    void resetState();

    void retry();

    boolean hasMoreMusic();

    boolean isMusicPlaying();

    AutoMusicListener getMusicState();

    boolean isSelectionLocked();
}
