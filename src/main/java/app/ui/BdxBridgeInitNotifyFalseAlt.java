/*
 * Coroutine body that calls a captured Boolean callback with false, traced under its own marker
 * name. invoke builds a new instance through create and runs invokeSuspend at once with Unit.
 * Execution never suspends. A failed incoming result is rethrown before the callback. Otherwise
 * the callback runs once and Unit is returned. Its behaviour matches BdxBridgeInitNotifyFalse;
 * only the trace tag differs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.hybridkit.task.BDXBridgeInitUtils$postToCoroutines$5", f = "BDXBridgeInitUtils.kt", l = {}, m = "invokeSuspend")
public final class BdxBridgeInitNotifyFalseAlt extends SuspendLambda implements Function2 {

    // Carried into each copy made by create, so every run notifies the same function.
    public final Function1<Boolean, Unit> callback;

    public BdxBridgeInitNotifyFalseAlt(Function1<? super Boolean, Unit> function, Continuation<? super BdxBridgeInitNotifyFalseAlt> continuation) {
        callback = (Function1<Boolean, Unit>) function;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores the first argument and binds the captured callback to the supplied continuation.
        return (Continuation<Unit>) (Continuation) new BdxBridgeInitNotifyFalseAlt(callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BDXBridgeInitUtils@be27.postToCoroutines$5");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when resumed with a failure; in that case neither the callback nor the end
        // trace runs.
        ResultKt.throwOnFailure(obj);
        callback.invoke(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BDXBridgeInitUtils@be27.postToCoroutines$5");
        return unit;
    }
}
