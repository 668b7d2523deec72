/*
 * Coroutine body that stops the progress animation held by the stream's callback, with the same
 * body as CancelDownloadJob under a different trace label. create copies the job onto a new
 * continuation, and invoke runs that copy with Unit. invokeSuspend finishes in one step without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$changeEffect$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class ChangeEffectJob extends SuspendLambda implements Function2 {
    public final VoiceConversionStream $voiceChanger;

    public ChangeEffectJob(VoiceConversionStream voiceConversionStream, Continuation<? super ChangeEffectJob> continuation) {
        super(2, (Continuation) continuation);
        this.$voiceChanger = voiceConversionStream;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChangeEffectJob(this.$voiceChanger, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeEffectJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamVoiceChanger@6d6a.changeEffect$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // streamCallback is read when the job runs, not when it is built, so the tracker current
        // at run time is the one whose animator is stopped. A null tracker or animator makes the
        // job a no-op.
        DownloadProgressTracker downloadProgressTracker = this.$voiceChanger.streamCallback;
        if (downloadProgressTracker != null) {
            ProgressAnimationController progressAnimationController = downloadProgressTracker.animator;
            if (progressAnimationController != null) {
                progressAnimationController.stop();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVoiceChanger@6d6a.changeEffect$1");
        return unit;
    }
}
