/*
 * Coroutine body that tells a VoiceChangeListener that processing has started, guarded by the
 * stream's isInitialized flag. create copies the stream, callback and tag onto a new continuation,
 * and invoke runs that copy with Unit. invokeSuspend completes in one step without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$onStartProcess$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class OnStartProcessJob extends SuspendLambda implements Function2 {
    public final VoiceChangeListener $callback;
    public final String $tag;
    public final VoiceConversionStream this$0;

    public OnStartProcessJob(VoiceConversionStream voiceConversionStream, VoiceChangeListener voiceChangeListener, String str, Continuation<? super OnStartProcessJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = voiceConversionStream;
        this.$callback = voiceChangeListener;
        this.$tag = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnStartProcessJob(this.this$0, this.$callback, this.$tag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnStartProcessJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.onStartProcess$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // onStart is reported only once per stream
        if (!this.this$0.isInitialized.get()) {
            this.$callback.onStart(3);
            // The flag is set only after onStart returns, so if onStart throws, the flag stays
            // false and a later run reports the start again.
            this.this$0.isInitialized.compareAndSet(false, true);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.onStartProcess$1");
        return unit;
    }
}
