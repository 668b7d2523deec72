/*
 * Declares the component contract for controlling audio recording. It covers support, permission
 * and lock queries, enabling, the recorder parameters, completion and cancel callbacks, a shared
 * AtomicBoolean flag, and stopping or clearing state.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AudioRecordController extends ComponentMarker {
    boolean canRecord();

    void clearRecordState();

    RecordSeekPresenter getRecorderState();

    void hide();

    boolean isLocked();

    boolean isSupported();

    void resetState();

    void setEnabled(boolean z);

    /**
     * The caller hands in the AtomicBoolean, so anyone holding the same instance sees its changes.
     */
    void setFlagHolder(AtomicBoolean atomicBoolean);

    void setOnCancel(Function0<Unit> function0);

    void setOnComplete(Function0<Unit> function0);

    void setParam(AudioRecorderParam recordParams);

    void show();

    void stopRecording();
}
