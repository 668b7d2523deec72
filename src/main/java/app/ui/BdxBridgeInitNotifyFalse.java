/*
 * Coroutine body that invokes a captured Boolean callback with false. The runtime calls invoke,
 * which makes a fresh instance through create that is bound to the given continuation. It then
 * runs invokeSuspend directly with Unit. invokeSuspend has no suspension point. It rethrows a
 * failed result, calls the callback once, and returns Unit. The whole run sits between trace begin
 * and end markers named for this lambda.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.hybridkit.task.BDXBridgeInitUtils$postToCoroutines$4", f = "BDXBridgeInitUtils.kt", l = {}, m = "invokeSuspend")
public final class BdxBridgeInitNotifyFalse extends SuspendLambda implements Function2 {

    // Supplied at construction and copied unchanged into every instance that create builds.
    public final Function1<Boolean, Unit> callback;

    public BdxBridgeInitNotifyFalse(Function1<? super Boolean, Unit> function, Continuation<? super BdxBridgeInitNotifyFalse> continuation) {
        callback = (Function1<Boolean, Unit>) function;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured callback and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new BdxBridgeInitNotifyFalse(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BDXBridgeInitUtils@be27.postToCoroutines$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, so the callback is skipped and the end marker is
        // never written.
        ResultKt.throwOnFailure(obj);
        callback.invoke(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BDXBridgeInitUtils@be27.postToCoroutines$4");
        return unit;
    }
}
