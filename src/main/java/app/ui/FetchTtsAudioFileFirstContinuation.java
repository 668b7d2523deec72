/*
 * The continuation object for a suspending fetchTTSAudioFile overload on the TTS service that
 * takes a CreativeInfo. On resume it saves the result and re-enters that method, passing itself as
 * the continuation. The method then reads its saved progress from label and result.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.services.audio.ITTSCallback;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TTSServiceFactory", f = "TTSServiceFactory.kt", l = 26, m = "fetchTTSAudioFile")
public final class FetchTtsAudioFileFirstContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final TtsServiceImpl this$0;

    public FetchTtsAudioFileFirstContinuation(final TtsServiceImpl ttsServiceImpl, final Continuation<? super FetchTtsAudioFileFirstContinuation> continuation) {
        super((Continuation)continuation);
        this.this$0 = ttsServiceImpl;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("TTSServiceFactory@ad37.fetchTTSAudioFile$1");
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, so the method continues from
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders, because a resumed call takes its state
        // from this continuation.
        final Object fetchTTSAudioFile = this.this$0.fetchTTSAudioFile((String)null, (String)null, (String)null, (CreativeInfo)null, false, false, (ITTSCallback)null, (Continuation)this);
        TraceLogger.end("TTSServiceFactory@ad37.fetchTTSAudioFile$1");
        return fetchTTSAudioFile;
    }
}
