/*
 * Component contract for a live photo preview. It covers playback control (prepare, pause, resume,
 * reset, loop, mute), visibility, preview mode and current index. Progress is exposed as a mutable
 * LiveData of an integer and float pair, and the playing state as a LiveData for observers.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

import kotlin.Pair;

public interface LivePhotoPreviewView extends ComponentMarker, AutoPickEvent {
    MutableLiveData<Pair<Integer, Float>> getPreviewProgress();

    LiveData<Boolean> isPlayingLiveData();

    void clearPreview();

    void hide();

    void pause(boolean z);

    void prepare();

    void reset();

    void resume();

    void setCurrentIndex(int index);

    void setLoopEnabled(boolean enabled);

    void setMuted(boolean muted);

    void setPreviewMode(LivePhotoPreviewMode livePhotoPreviewMode);

    void show();

    void updateProgress(int i, float f);
}
