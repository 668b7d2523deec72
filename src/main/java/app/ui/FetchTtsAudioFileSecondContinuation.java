/*
 * The continuation for the fetchTTSAudioFile overload whose fourth parameter is a String rather
 * than a CreativeInfo. It saves the resumed result, flags the resumption and re-enters the service
 * method with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.ITTSCallback;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TTSServiceFactory", f = "TTSServiceFactory.kt", l = 53, m = "fetchTTSAudioFile")
public final class FetchTtsAudioFileSecondContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final TtsServiceImpl this$0;

    public FetchTtsAudioFileSecondContinuation(final TtsServiceImpl ttsServiceImpl, final Continuation<? super FetchTtsAudioFileSecondContinuation> continuation) {
        super((Continuation)continuation);
        this.this$0 = ttsServiceImpl;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("TTSServiceFactory@ad37.fetchTTSAudioFile$2");
        this.result = result;
        // The sign bit tells the re-entered method that this is a resume and that it should read
        // label and result.
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments; the resumed call reads its real values from this object.
        final Object fetchTTSAudioFile = this.this$0.fetchTTSAudioFile((String)null, (String)null, (String)null, (String)null, false, false, (ITTSCallback)null, (Continuation)this);
        TraceLogger.end("TTSServiceFactory@ad37.fetchTTSAudioFile$2");
        return fetchTTSAudioFile;
    }
}
