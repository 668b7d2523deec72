/*
 * A coroutine body that triggers syncPoll on the shared DefaultParamProvider instance inside a
 * trace section and returns Unit. It captures nothing, so invoke builds a fresh instance from the
 * continuation alone and ignores its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineCommonCacheDelegate$syncPoll$1$1$1", f = "OfflineCommonCacheDelegate.kt", l = {}, m = "invokeSuspend")
public final class OfflineCacheSyncContinuation extends SuspendLambda implements Function2 {
    public OfflineCacheSyncContinuation(Continuation<? super OfflineCacheSyncContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return new OfflineCacheSyncContinuation((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OfflineCacheSyncContinuation((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OfflineCommonCacheDelegate@dbfe.syncPoll$1$1$1");
        // The marker is not used, because the body never suspends.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before the poll starts.
        ResultKt.throwOnFailure(obj);
        DefaultParamProvider.instance.syncPoll();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OfflineCommonCacheDelegate@dbfe.syncPoll$1$1$1");
        return unit;
    }
}
