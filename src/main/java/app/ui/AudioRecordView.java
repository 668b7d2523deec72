/*
 * Declares the contract of an audio recording view. It has state queries (ready, started,
 * recording, paused), start, pause and cancel actions, Startable callbacks that can be added and
 * removed, and function callbacks for the result, shown and stop events.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AudioRecordView extends ComponentMarker {
    void addCallback(Startable a);

    void cancelRecording();

    AudioRecorderParam getAudioParam();

    AudioRecorderParam getRecorderParam();

    void hide();

    boolean isPaused();

    boolean isReady();

    boolean isRecording();

    boolean isStarted();

    void pauseRecording();

    void removeCallback(Startable a);

    void setEnabled(boolean enable);

    void setOnResult(Function1<? super Boolean, Unit> function1);

    void setOnShown(Function0<Unit> function0);

    void setOnStop(Function0<Unit> function0);

    void show();

    /**
     * Takes a Cert with two callbacks; the Function1 receives a Boolean, like the setOnResult
     * callback.
     */
    void startRecording(boolean isCancelled, Cert cert, Function0<Unit> function0, Function1<? super Boolean, Unit> function1);
}
