/*
 * Coroutine body that calls a captured Boolean callback with true. invoke uses create to build a
 * new instance tied to the given continuation, then runs invokeSuspend straight away with Unit.
 * The body does not suspend. It rethrows a failed result, passes true to the callback exactly
 * once, and returns Unit. Trace begin and end markers wrap the work. It mirrors the two
 * false-reporting lambdas except for the value passed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.hybridkit.task.BDXBridgeInitUtils$postToCoroutines$7", f = "BDXBridgeInitUtils.kt", l = {}, m = "invokeSuspend")
public final class BdxBridgeInitNotifyTrue extends SuspendLambda implements Function2 {

    // The function that receives true; create copies it into each fresh instance.
    public final Function1<Boolean, Unit> callback;

    public BdxBridgeInitNotifyTrue(Function1<? super Boolean, Unit> function, Continuation<? super BdxBridgeInitNotifyTrue> continuation) {
        callback = (Function1<Boolean, Unit>) function;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BdxBridgeInitNotifyTrue(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BDXBridgeInitUtils@be27.postToCoroutines$7");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result propagates from here, so true is never delivered when the coroutine
        // resumes with an error.
        ResultKt.throwOnFailure(obj);
        callback.invoke(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BDXBridgeInitUtils@be27.postToCoroutines$7");
        return unit;
    }
}
