/*
 * A suspend lambda that calls the instant-clone service's checkState once and returns the int
 * boxed, without suspending. The coroutine runtime gets a fresh instance from create or invoke.
 * invokeSuspend wraps the call in TraceSection begin and end calls that share a label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$recordStopClick$1$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class RecordStopClickResult extends SuspendLambda implements Function2 {
    public RecordStopClickResult(Continuation<? super RecordStopClickResult> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecordStopClickResult((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The coroutine scope argument is not used, and this instance is not reused.
        return new RecordStopClickResult((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The raw checkState value is returned, zero included, with no translation to a result
        // code.
        boxInt = BoxingUtils.boxInt(VopInstantCloneServiceProxy.INSTANCE.checkState());
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$1");
        return boxInt;
    }
}
