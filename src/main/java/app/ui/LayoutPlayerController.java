/*
 * Contract for the player behind the layout preview. It exposes playback position and completion
 * observables, the current NLE model and preview geometry, plus controls for pausing, seeking,
 * looping, muting, resetting and releasing. startClip and startPreview each take three Kotlin
 * callbacks: one with no argument, one receiving a Float, and one receiving an Integer and a
 * String.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LayoutPlayerController extends ComponentMarker {
    Observable4<Unit> getCompletionObservable();

    Observable4<Integer> getPositionObservable();

    NLEModel getNleModel();

    Rect getPreviewRect();

    float getPreviewScale();

    void pausePlayback();

    void releasePreview();

    void resetPlayer();

    void seekTo(String str, long j);

    void setHasNonPhotoMedia(boolean z);

    void setLooping(boolean z);

    void setMuted(boolean z);

    void startClip(String str, int i, int i2, String str2, boolean z, Function0<Unit> function0, Function1<? super Float, Unit> function1, Function2<? super Integer, ? super String, Unit> function2);

    void startPreview(String str, String str2, int i, int i2, String str3, boolean z, Function0<Unit> function0, Function1<? super Float, Unit> function1, Function2<? super Integer, ? super String, Unit> function2);
}
