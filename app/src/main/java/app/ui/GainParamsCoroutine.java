/*
 * Runs a captured no-argument callback inside a Kotlin suspend lambda and returns Unit, with no
 * suspension point. invoke clones the lambda through create for the given continuation, then
 * executes the body immediately within the same call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.clientstrategy.CustomParamsProvider$gainParams$1$1", f = "CustomParamsProvider.kt", l = {}, m = "invokeSuspend")
public final class GainParamsCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CustomParamsProvider@8f74.gainParams$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed Result; invoke passes Unit, so this does nothing on that path.
        ResultKt.throwOnFailure(obj);
        // The callback is called without a null check, so it must be set.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CustomParamsProvider@8f74.gainParams$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GainParamsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GainParamsCoroutine(Function0<Unit> callback, Continuation<? super GainParamsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; only the captured callback carries over to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new GainParamsCoroutine(this.callback, (Continuation) continuation);
    }
}
