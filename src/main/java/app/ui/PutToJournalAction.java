/*
 * Suspend lambda of arity 2 tied to a BaseCustomDiskCache that restarts the journal write through
 * the cache's putJournalJob field. invoke makes a new instance via create and runs the body once
 * with Unit, and the body returns without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

// Coroutine body of BaseCustomDiskCache.putToJournal: cancels the running journal write job and launches a new one
public final class PutToJournalAction extends SuspendLambda implements Function2 {
    public final BaseCustomDiskCache cache;

    public PutToJournalAction(BaseCustomDiskCache baseDiskCache, Continuation<? super PutToJournalAction> continuation) {
        super(2, (Continuation) continuation);
        cache = baseDiskCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.ui.PutToJournalAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new app.ui.PutToJournalAction(cache, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section names the cache method this body belongs to and is closed just before
        // returning.
        TraceLogger.begin("BaseCustomDiskCache@90d9.putToJournal$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // LIZ(null) is called on the earlier job only when one was launched before.
        JobSupport job = cache.putJournalJob;
        if (job != null) {
            job.LIZ(null);
        }
        BaseCustomDiskCache diskCache = cache;
        // The new job is kept in putJournalJob so that a later run can reach it.
        diskCache.putJournalJob = CoroutineLauncher6.launch$default(diskCache.scope, null, null, new PutToJournalTask(diskCache, null), 3);
        Unit local = Unit.INSTANCE;
        TraceLogger.end("BaseCustomDiskCache@90d9.putToJournal$1");
        return local;
    }
}
