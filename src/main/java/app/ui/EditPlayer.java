/*
 * Contract for the editor's preview player: seeking, play, pause and stop control, loading an
 * NLEModel and updating individual slots, binding a SurfaceView with scale and transform, and
 * exposing progress and state through MutableLiveData and MutableEvent. Callers learn about
 * completion through Function0 callbacks, PositionListener, CompleteListener and PlayerCallback
 * rather than through return values.
 */
package app.ui;

import android.util.Size;
import android.view.SurfaceView;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditPlayer {
    /**
     * The seek methods differ in their extra arguments, such as a SeekFlag, a Boolean with a
     * Function0 callback, or a PositionListener.
     */
    void seekAndListen(long position, PositionListener listener);

    long getDuration();

    void seek(long position);

    void runWhenReady(Function0<Unit> action);

    MutableEvent getProgressEvent();

    MutableLiveData getPlaybackProgress();

    MutableLiveData getPlaybackState();

    void commitChanges();

    void seekWithFlag(long position, SeekFlag seekFlag, PositionListener listener);

    void setSurfaceView(SurfaceView surfaceView);

    void selectSlot(NLETrackSlot slot);

    void setPlayRange(long start, long end, boolean flag);

    void bindEditor(EditorBridge bridge);

    /**
     * The callback is a Function0 returning Unit, so a Kotlin lambda can be passed directly.
     */
    void loadModel(NLEModel model, boolean flag, Function0<Unit> callback);

    void updateSlot(long position, NLETrack track, NLETrackSlot slot);

    void adjustScale(float x, float y, long position);

    void play();

    void setAutoPlay(boolean enabled);

    void setCropListener(CropPlayerListener listener);

    void setLooping(boolean enabled);

    void seekAndCallback(long position, Boolean flag, Function0<Unit> callback);

    void addCompleteListener(CompleteListener listener);

    void seekWithListener(long position, PositionListener listener);

    void refresh();

    void release();

    void setPlayerCallback(PlayerCallback callback);

    void resetPlayer();

    MutableEvent getStateEvent();

    void seekWithRefresh(long position, PositionListener listener);

    void removePlayerCallback(PlayerCallback callback);

    void stop();

    void whenFirstFrame(Function0<Unit> action);

    void setQuality(Integer quality);

    void playSegment(long start, long end, boolean flag, boolean flag2);

    /**
     * The callback receives the SurfaceView followed by four Float values.
     */
    void applyTransform(float x, float y, float scale, float rotation,
            FiveArgCallback<? super SurfaceView, ? super Float, ? super Float, ? super Float, ? super Float, Unit> callback);

    boolean isReady();

    Size getSurfaceSize();

    void setMuted(boolean muted);

    float[] getTransformMatrix();

    void setRendering(boolean enabled);

    void setVisible(boolean visible);

    long getPosition();

    boolean isPlaying();

    void onDestroy();

    void onVisibilityChanged(boolean visible);

    void pause(boolean flag);

    void prepare();

    void setActive(boolean active);
}
