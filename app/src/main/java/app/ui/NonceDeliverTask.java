/*
 * Coroutine body that hands a stored nonce string to a stored callback and returns Unit. invoke
 * gets a new instance from create on the given continuation and runs invokeSuspend once. The nonce
 * and the callback are the shared state, and create passes both into every copy.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.awemelobby.LobbyNonceGenerator$getNonce$1$2", f = "LobbyNonceGenerator.kt", l = {}, m = "invokeSuspend")
public final class NonceDeliverTask extends SuspendLambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final String nonce;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LobbyNonceGenerator@b4ca.getNonce$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback is given the stored value exactly as it was passed in.
        this.callback.invoke(this.nonce);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LobbyNonceGenerator@b4ca.getNonce$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NonceDeliverTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The nonce comes first and the callback last, with the continuation between them; create
    // repeats this order.
    public NonceDeliverTask(String nonce, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.callback = callback;
        this.nonce = nonce;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NonceDeliverTask(this.nonce, continuation, this.callback);
    }
}
