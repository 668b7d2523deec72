/*
 * Coroutine body that replaces the shared BufferedCacheHolder.cache with a WorkBenchCache.copy of
 * the current cache, passing null, true and 7. invoke ignores its first argument and runs a fresh
 * instance with the given continuation at once, so each call builds a new cache value from
 * whatever is current at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.workbench.WorkBenchDataManager$markNeedRead$1", f = "WorkBenchDataManager.kt", l = {}, m = "invokeSuspend")
public final class MarkNeedReadAction extends SuspendLambda implements Function2 {
    public MarkNeedReadAction(Continuation<? super MarkNeedReadAction> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new MarkNeedReadAction(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new MarkNeedReadAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WorkBenchDataManager@2241.markNeedRead$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resumption value, so the cache is not touched in that case.
        ResultUtils.throwOnFailure(obj);
        BufferedCacheHolder.instance.getClass();
        // Reads the current cache and writes its copy back in one statement; the copy arguments
        // differ from those in the store and mark-read actions.
        BufferedCacheHolder.cache = WorkBenchCache.copy(BufferedCacheHolder.getCache(), null, true, 7);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("WorkBenchDataManager@2241.markNeedRead$1");
        return unit;
    }
}
