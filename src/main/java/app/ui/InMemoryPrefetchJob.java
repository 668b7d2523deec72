/*
 * Coroutine body for the repository's prefetch. It reads the scope it was created with and, if
 * nothing is cached and no prefetch is stored, starts PrefetchSchoolListJob with async in that
 * scope and saves the returned job on the repository. It returns Unit at once without waiting on
 * that job.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.school.datasource.InMemorySchoolListRepository$prefetchList$1",
       f = "InMemorySchoolListRepository.kt", l = {}, m = "invokeSuspend")
public final class InMemoryPrefetchJob extends SuspendLambda2 implements Function2 {
    public final InMemorySchoolListRepository repository;
    public Object scope;

    public InMemoryPrefetchJob(InMemorySchoolListRepository repository, Continuation2<? super InMemoryPrefetchJob> continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // Makes a fresh instance for the same repository and keeps the caller's first argument as
        // the scope that invokeSuspend later casts to CoroutineScope2.
        InMemoryPrefetchJob create = new InMemoryPrefetchJob(repository, (Continuation2) continuation);
        create.scope = obj;
        return (Continuation2<Unit>) (Continuation2) create;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke goes through create, so every call runs on its own instance with its own
        // scope instead of reusing this one.
        InMemoryPrefetchJob create = (InMemoryPrefetchJob) (Object) create(obj, (Continuation2) obj2);
        return create.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InMemorySchoolListRepository@548f.prefetchList$1");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
        InMemorySchoolListRepository inMemorySchoolListRepository = this.repository;
        // Start the download only if nothing is cached and no prefetch is running.
        if (inMemorySchoolListRepository.schools == null && inMemorySchoolListRepository.prefetchJob == null) {
            // Storing the job is what blocks repeats. For example, a second prefetch while this
            // job is stored finds prefetchJob non-null and launches nothing.
            inMemorySchoolListRepository.prefetchJob = CoroutineLauncher6.async(coroutineScope, null, null, new PrefetchSchoolListJob(inMemorySchoolListRepository, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InMemorySchoolListRepository@548f.prefetchList$1");
        return unit;
    }
}
