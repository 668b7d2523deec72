/*
 * Continuation state for a suspended extractNewAudio call on NleAudioUtils. When resumed, it
 * stores the result, sets the sign bit of label, and calls extractNewAudio again with null
 * arguments and itself as the continuation. TraceLogger begin and end markers wrap the call.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.audio.copyrightdetect.NLEAudioUtils", f = "NLEAudioUtils.kt", l = {25}, m = "extractNewAudio")
public final class ExtractNewAudioContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;
    public final NleAudioUtils audioUtils;

    public ExtractNewAudioContinuation(NleAudioUtils utils, _03KS<? super ExtractNewAudioContinuation> continuation) {
        super(continuation);
        this.audioUtils = utils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NLEAudioUtils@9f2b.extractNewAudio$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.audioUtils.extractNewAudio(null, null, this);
        TraceLogger.end("NLEAudioUtils@9f2b.extractNewAudio$1");
        return outcome;
    }
}
