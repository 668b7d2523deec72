/*
 * A suspend lambda that runs the instant-clone service's processAudio and returns its int status
 * boxed as the coroutine result. The work happens inline on whatever thread resumes the coroutine,
 * and the body never suspends. TraceSection begin and end calls with a shared label bracket it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$recordStopClick$1$processAudioRet$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class RecordStopProcessAudio extends SuspendLambda implements Function2 {
    public RecordStopProcessAudio(Continuation<? super RecordStopProcessAudio> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecordStopProcessAudio((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new RecordStopProcessAudio((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The local is declared before the trace begins so that the boxed value can be returned
        // after the trace ends.
        Integer boxInt;
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$processAudioRet$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before processAudio runs.
        ResultUtils.throwOnFailure(obj);
        boxInt = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.processAudio());
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$processAudioRet$1");
        return boxInt;
    }
}
