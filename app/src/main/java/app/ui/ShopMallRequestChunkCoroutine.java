/*
 * Wraps a single call to a stored callback in a coroutine body with no suspension points,
 * bracketed by TraceLogger begin and end marks under its own label. invoke first calls create,
 * which makes a new instance carrying the same callback, then runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$requestChunk$1$3$1$13", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRequestChunkCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> $callback;

    public ShopMallRequestChunkCoroutine(Function0<Unit> callback, Continuation<? super ShopMallRequestChunkCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShopMallRequestChunkCoroutine(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShopMallRequestChunkCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk$1$3$1$13");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried by the resume value, so the callback is skipped in that
        // case.
        ResultKt.throwOnFailure(result);
        this.$callback.invoke();
        Unit unit = Unit.INSTANCE;
        // This is reached only when the callback returns normally; an exception from it leaves the
        // end mark unrecorded.
        TraceLogger.end("ShopMallRepository@92e8.requestChunk$1$3$1$13");
        return unit;
    }
}
