/*
 * SpeechRecorder that records nothing: its lists are empty, its flags false, setLevel and reset do
 * nothing, and its duration reads -1.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 语音录制
 */
public final class EmptyVoiceRecorder implements SpeechRecorder {

    @Override
    public final List<Float> getAmplitudes() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final List<Float> getSpectrum() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setLevel(int level) {
    }

    @Override
    public final long getDurationMillis() {
        return -1;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isRecording() {
        return false;
    }

    @Override
    public final Object recordSegment(Context context, long maxDurationMs, Function1<? super VoiceRecordResult, Unit> value, CoroutineContinuation<? super VoiceRecordResult> continuation) {
        // Returns at once without suspending or calling the callback, handing back a result built
        // from an empty string, -1 values and an empty list.
        return new VoiceRecordResult("", -1, EmptyList2.INSTANCE, -1.0F);
    }

    @Override
    public final void reset() {
    }
}
