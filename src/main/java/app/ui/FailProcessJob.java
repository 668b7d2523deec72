/*
 * Coroutine body that reports an error to a VoiceChangeListener. create copies the captured
 * callback and tag onto a new continuation, and invoke runs that copy with Unit. invokeSuspend
 * makes one onError call without suspending, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$onFailProcess$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class FailProcessJob extends SuspendLambda implements Function2 {
    public final VoiceChangeListener $callback;
    public final String $tag;

    public FailProcessJob(VoiceChangeListener voiceChangeListener, String str, Continuation<? super FailProcessJob> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = voiceChangeListener;
        this.$tag = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FailProcessJob(this.$callback, this.$tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailProcessJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.onFailProcess$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VoiceChangeListener voiceChangeListener = this.$callback;
        // The error carries the values 100 and 14, with both leading arguments null. The 3 passed
        // to onError matches the first argument of the onStart, onSuccess and onError calls in the
        // other stream jobs here.
        VoiceChangeError voiceChangeError = new VoiceChangeError(null, null, 100, 14);
        voiceChangeListener.onError(3, voiceChangeError);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.onFailProcess$1");
        return unit;
    }
}
