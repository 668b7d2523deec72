/*
 * Runs one stored no-argument callback as the whole body of a coroutine that never suspends,
 * wrapping the call in TraceLogger begin and end marks. create builds a fresh instance that shares
 * the same callback, and invoke chains create with invokeSuspend, passing Unit as the resume
 * value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$requestChunk$1$3$1$9", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRequestChunkCallbackCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> $callback;

    public ShopMallRequestChunkCallbackCoroutine(Function0<Unit> callback, Continuation<? super ShopMallRequestChunkCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShopMallRequestChunkCallbackCoroutine(this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShopMallRequestChunkCallbackCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk$1$3$1$9");
        // The suspended marker is fetched but not used, because this body has no point at which it
        // could pause.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value throws here, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ShopMallRepository@92e8.requestChunk$1$3$1$9");
        return unit;
    }
}
