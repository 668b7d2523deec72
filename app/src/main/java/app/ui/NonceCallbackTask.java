/*
 * Coroutine body that calls a stored String callback with null and returns Unit. invoke asks
 * create for a fresh instance tied to the given continuation and runs invokeSuspend on it once.
 * The callback is the only state, and create carries it over unchanged.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.awemelobby.LobbyNonceGenerator$getNonce$1$1", f = "LobbyNonceGenerator.kt", l = {}, m = "invokeSuspend")
public final class NonceCallbackTask extends SuspendLambda implements Function2 {
    public final Function1<String, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("LobbyNonceGenerator@b4ca.getNonce$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // null goes in place of a nonce string, so the callback must accept null.
        this.callback.invoke(null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LobbyNonceGenerator@b4ca.getNonce$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not used by create. Resuming with Unit means throwOnFailure
        // passes.
        return ((NonceCallbackTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NonceCallbackTask(Function1<? super String, Unit> function1, Continuation<? super NonceCallbackTask> continuation) {
        super(2, (Continuation) continuation);
        // Unchecked narrowing of the wildcard type; the same function object is kept.
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NonceCallbackTask(this.callback, (Continuation) continuation);
    }
}
