/*
 * Reports the int 0 to a callback from a coroutine body that completes at once. Only the callback
 * is stored. invoke makes a copy through create with the new completion and runs invokeSuspend on
 * it, which rethrows a failed result and then calls the callback with a boxed 0 between trace
 * markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovTaskManager$requestDataFromGPT$1$1$1", f = "PovTaskManager.kt", l = {}, m = "invokeSuspend")
public final class GptDataContinuation extends SuspendLambda implements Function2 {
    public final Function1<Integer, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PovTaskManager@581d.requestDataFromGPT$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The value is a constant: every run delivers 0, whatever arguments invoke received.
        callback.invoke(BoxingUtils.boxInt(0));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PovTaskManager@581d.requestDataFromGPT$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GptDataContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GptDataContinuation(Function1<? super Integer, Unit> block, Continuation<? super GptDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<Integer, Unit>) block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Apart from the callback, nothing is carried into the copy, and the value argument is not
        // read.
        return (Continuation<Unit>) (Continuation) new GptDataContinuation(callback, (Continuation) completion);
    }
}
