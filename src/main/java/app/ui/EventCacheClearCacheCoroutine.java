/*
 * Coroutine body that clears the cached probe events in the shared Keva repository. Callers such
 * as the upload callback and the save coroutine launch it on the io dispatcher. The write is
 * wrapped so that any throwable becomes a failure value and the coroutine still completes with
 * Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.probe.core.EventCacheManager$clearCache$1", f = "EventCacheManager.kt", l = {}, m = "invokeSuspend")
public final class EventCacheClearCacheCoroutine extends SuspendLambda implements Function2 {
    public EventCacheClearCacheCoroutine(Continuation<? super EventCacheClearCacheCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EventCacheClearCacheCoroutine((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Builds the instance directly instead of calling create; both produce an equivalent
        // object, because nothing is captured.
        return new EventCacheClearCacheCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventCacheManager@9091.clearCache$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        Object outcome;
        try {
            Keva keva = ProbeCacheStore.cacheRepo;
            // Clears by overwriting the value stored under probe_sdk_cache_key, the same key the
            // save coroutine writes, rather than by deleting the key.
            ProbeCacheStore.cacheRepo.storeString("probe_sdk_cache_key", "");
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            // A failed write is wrapped instead of rethrown, so clearing never fails the launching
            // scope.
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        Result2.exceptionOrNull_impl(outcome);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EventCacheManager@9091.clearCache$1");
        return unit;
    }
}
