/*
 * Contract of a music panel component that extends ComponentMarker. It has calls for selection,
 * playback, volume, mute, visibility, touch and loading, and getters for the music name, list and
 * enabled state. Callers observe changes through LiveEvent or ObservableData accessors: music
 * changes, progress, paging, show, dismiss, cancel, retry, error and completion. Only declarations
 * appear here, so ordering and null rules rest with each implementation.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import kotlin.Unit;

public interface MusicPanelApi extends ComponentMarker {
    void setSelectedIndex(int index);

    void reset();

    void setSelectedMusic(AVMusic music);

    void pause();

    String getMusicName();

    void setVolume(float volume);

    LiveEvent<AVMusic> getMusicChangeEvent();

    void setCancelable(boolean cancelable);

    boolean performToggle(boolean toggle);

    void cancel();

    Boolean getEnabledState();

    LiveEvent<Boolean> getShowEvent();

    LiveEvent<Unit> getDismissEvent();

    ObservableData<AVMusic> getSelectedMusicData();

    void setMuted(boolean muted);

    void stopPlayback();

    void setKeyword(String keyword);

    LiveEvent<Unit> getRetryEvent();

    boolean isEnabled();

    ObservableData<Boolean> getLoadingData();

    List<MusicModel> getMusicList();

    void hide();

    void refresh();

    boolean isShowing();

    LiveEvent<Unit> getErrorEvent();

    void setTouchEnabled(boolean enabled);

    ObservableData<Boolean> getMutedData();

    void release();

    void clearMusic();

    LiveEvent<Float> getProgressEvent();

    LiveEvent<Integer> getPageEvent();

    LiveEvent<Unit> getCompleteEvent();

    LiveEvent<Unit> getCancelEvent();

    void setLoadingVisible(boolean visible);

    void setPreviewMusic(AVMusic music);

    LiveEvent<Unit> getSelectedEvent();
}
