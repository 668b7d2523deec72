/*
 * Contract for a music view model: a loading flag, selected ids, playback progress and seek, a
 * playing flag, and LiveEvent streams for showing a dialog, dismissing and closing.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

import kotlin.Unit;

public interface MusicViewModel extends ComponentMarker {

    void setLoading(boolean isLoading);

    void setSelectedIds(List<Integer> ids);

    void updateProgress(int position, int duration);

    void onMusicSeek(long position, AVMusic music);

    LiveEvent<Boolean> getShowDialogEvent();

    LiveEvent<Unit> getDismissEvent();

    boolean isPlaying();

    void setPlaying(boolean playing);

    LiveEvent<Unit> getCloseEvent();
}
