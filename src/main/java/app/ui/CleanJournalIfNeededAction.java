/*
 * Kotlin suspend lambda of arity 2 bound to one BaseCustomDiskCache. invoke builds a fresh copy
 * through create and runs its body with Unit, and the body finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

// Coroutine body of BaseCustomDiskCache.cleanJournalIfNeeded: cancels the running cleanup job and launches a new one
public final class CleanJournalIfNeededAction extends SuspendLambda implements Function2 {
    public final BaseCustomDiskCache cache;

    public CleanJournalIfNeededAction(BaseCustomDiskCache baseDiskCache, Continuation<? super CleanJournalIfNeededAction> continuation) {
        super(2, (Continuation) continuation);
        cache = baseDiskCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored, and each call gets its own instance holding the same
        // cache.
        return ((app.ui.CleanJournalIfNeededAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new app.ui.CleanJournalIfNeededAction(cache, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseCustomDiskCache@90d9.cleanJournalIfNeeded$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any job is touched.
        ResultUtils.throwOnFailure(obj);
        // Reading and then replacing cleanJournalJob in one body means only the newest launched
        // task stays referenced, and the old one gets LIZ(null) first.
        JobSupport job = cache.cleanJournalJob;
        if (job != null) {
            job.LIZ(null);
        }
        BaseCustomDiskCache diskCache = cache;
        // Storing the new job in the shared field lets the next call find it.
        diskCache.cleanJournalJob = CoroutineLauncher6.launch$default(diskCache.scope, null, null, new CleanJournalIfNeededTask(diskCache, null), 3);
        Unit local = Unit.INSTANCE;
        TraceLogger.end("BaseCustomDiskCache@90d9.cleanJournalIfNeeded$1");
        return local;
    }
}
