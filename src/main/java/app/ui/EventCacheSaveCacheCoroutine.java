/*
 * Coroutine body that persists the current probe event list in the shared Keva repository as one
 * JSON string. It serializes the captured list, stores it under probe_sdk_cache_key, and catches
 * any throwable into a failure value. On failure it launches the clear coroutine on the io
 * dispatcher without waiting for it. The body then returns Unit.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.probe.core.EventCacheManager$saveCache$1", f = "EventCacheManager.kt", l = {}, m = "invokeSuspend")
public final class EventCacheSaveCacheCoroutine extends SuspendLambda implements Function2 {
    public final List<ProbeSDKEvent> events;

    public EventCacheSaveCacheCoroutine(List<ProbeSDKEvent> list, Continuation<? super EventCacheSaveCacheCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.events = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EventCacheSaveCacheCoroutine(this.events, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EventCacheSaveCacheCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventCacheManager@9091.saveCache$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        List<ProbeSDKEvent> list = this.events;
        Object outcome;
        try {
            GsonHelper.INSTANCE.getClass();
            // The whole list is serialized on every save, so each call writes a complete snapshot,
            // not a delta.
            String json = GsonHelper.toJson(list);
            // Each save overwrites the previous value under the single key. The last completed
            // save therefore wins.
            ProbeCacheStore.cacheRepo.storeString("probe_sdk_cache_key", json);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable th) {
            // Failures from either serialization or storage land here, and both lead to the clear
            // below.
            outcome = new ResultFailure(th);
            Result2.constructor_impl(outcome);
        }
        // A cache that could not be written is cleared
        if (Result2.exceptionOrNull_impl(outcome) != null) {
            Keva keva = ProbeCacheStore.cacheRepo;
            // The clear runs as a separate coroutine in an empty scope. This body returns before
            // that clear has finished.
            CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new EventCacheClearCacheCoroutine(null), 2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EventCacheManager@9091.saveCache$1");
        return unit;
    }
}
