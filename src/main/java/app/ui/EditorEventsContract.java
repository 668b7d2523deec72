/*
 * Component contract for editor playback events: a playing query, add and remove of
 * DraftSaveResult2 listeners, and live events for clearing and for new NLE models.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EditorEventsContract extends ComponentMarker {
    boolean isPlaying();

    void addEditorListener(Function1<? super DraftSaveResult2, Unit> vePlayerStateListener);

    void removeEditorListener(Function1<? super DraftSaveResult2, Unit> vePlayerStateListener);

    LiveEvent<Unit> getClearEvent();

    LiveEvent<NLEModel> getNleModelEvent();
}
