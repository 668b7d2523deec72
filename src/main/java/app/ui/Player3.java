/*
 * Editor player contract. It exposes two editor sessions and an NLEEditor, loads a path at a
 * position either directly or with a completion callback, and controls playback, seeking, looping
 * and release. Seek events go to a registered listener.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Player3 extends ComponentMarker {
    EditorSession2 getPrimaryHolder();

    EditorSession2 getSecondaryHolder();

    NLEEditor getEditor();

    long getCurrentPosition();

    long getDuration();

    void prepare();

    void setPlaybackListener(TrackSeekCallback listener);

    void load(EditorSession2 holder, String path, long position);

    void loadAsync(EditorSession2 holder, String path, long position, Function0<Unit> onComplete);

    void play();

    void pause();

    void resume();

    void seekTo(long position, PositionListener listener);

    @PlayerControl
    void stop();

    void setLooping(boolean loop);

    void release();
}
