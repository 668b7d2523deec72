/*
 * Coroutine body that evicts the entries matched by AnimCacheKeyFilter from the memory cache of
 * the shared drawee controller factory, then returns Unit. It holds no state, so create and invoke
 * each build a new instance. invokeSuspend finishes without suspending, inside a trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt$cleanFrescoAnimationCacheTask$1$1", f = "LiveBroadcastMemOpt.kt", l = {}, m = "invokeSuspend")
public final class CleanFrescoAnimCacheTask extends SuspendLambda implements Function2 {
    public CleanFrescoAnimCacheTask(Continuation<? super CleanFrescoAnimCacheTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CleanFrescoAnimCacheTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke builds the instance directly rather than through create, and it ignores the first
        // argument.
        return new CleanFrescoAnimCacheTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveBroadcastPictureMemOpt@6f8b.cleanFrescoAnimationCacheTask$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any eviction happens.
        ResultUtils.throwOnFailure(obj);
        // The shared filter instance is reused, so no predicate is allocated on each run.
        DraweeControllerFactory.getInstance().memoryCache.evictMatching(AnimCacheKeyFilter.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LiveBroadcastPictureMemOpt@6f8b.cleanFrescoAnimationCacheTask$1$1");
        return unit;
    }
}
