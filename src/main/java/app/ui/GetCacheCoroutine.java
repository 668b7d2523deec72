/*
 * Coroutine body that reports a cache miss. When run, it gives the listener a failed
 * CacheLoadResult with no item and a no-cache message, between trace begin and end markers. invoke
 * builds a fresh copy through create with the same callback and runs it at once, so each launch
 * gets its own continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.component.ReachBottomCachePoolDelegate$getCache$1", f = "ReachBottomCachePoolDelegate.kt", l = {}, m = "invokeSuspend")
public final class GetCacheCoroutine extends SuspendLambda implements Function2 {
    public final CacheResultListener callback;

    public GetCacheCoroutine(CacheResultListener callback, Continuation<? super GetCacheCoroutine> continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("ReachBottomCachePoolDelegate@e62e.getCache$1");
        // The suspended marker is read but not used, since this body never suspends.
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure delivered to the continuation before any work is done.
        ResultKt.throwOnFailure(obj);
        this.callback.onResult(new CacheLoadResult(false, null, "no cache available", 8));
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("ReachBottomCachePoolDelegate@e62e.getCache$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetCacheCoroutine(this.callback, (Continuation) continuation);
    }
}
