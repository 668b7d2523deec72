/*
 * A suspend lambda that reduces the instant-clone service's state to one Integer: 0 when the state
 * equals the SDK's COMPLETED value, otherwise the service's error code. It never suspends. The
 * body runs between TraceSection begin and end calls, and create or invoke always builds a new
 * instance.
 */
package app.ui;

import com.mammon.audiosdk.enums.SAMICoreVopState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantVoiceCloneView$initFragments$2$recordStopClick$1$bindVoiceRet$1", f = "InstantVoiceCloneView.kt", l = {}, m = "invokeSuspend")
public final class RecordStopBindVoice extends SuspendLambda implements Function2 {
    public RecordStopBindVoice(Continuation<? super RecordStopBindVoice> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecordStopBindVoice((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new RecordStopBindVoice((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer boxInt;
        TraceSection.begin("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$bindVoiceRet$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VopInstantCloneServiceProxy h = VopInstantCloneServiceProxy.INSTANCE;
        // Example: when getCurrentState equals the COMPLETED value, the result is 0 and
        // getErrorCode is not called. For any other state, such as a value one below it, the
        // result is getErrorCode's value, which could itself be 0.
        boxInt = BoxingUtils.boxInt(h.getCurrentState() != SAMICoreVopState.COMPLETED.getValue() ? h.getErrorCode() : 0);
        TraceSection.end("InstantVoiceCloneView@888c.initFragments$2$recordStopClick$1$bindVoiceRet$1");
        return boxInt;
    }
}
