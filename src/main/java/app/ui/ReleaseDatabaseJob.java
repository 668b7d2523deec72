/*
 * Release entry point. It launches ReleaseAdapterJob on the IO dispatcher with a new job, then
 * clears the highlights map and the shared path cache. The launch is not awaited, so the caches
 * are already empty when this returns while the database close may still be pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$release$2", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ReleaseDatabaseJob extends SuspendLambda implements Function2 {
    public Object scope;
    public final LiveRecordingsDatabaseImpl database;

    public ReleaseDatabaseJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, Continuation<? super ReleaseDatabaseJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.release$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Launching first does not wait for the close; the cache clears below run right after,
        // whatever the child's progress.
        CoroutineLauncher.launch$default((CoroutineContextHolder) this.scope, CoroutineDispatchers.io.plus(JobFactory.newJob()), null, new ReleaseAdapterJob(this.database, null), 2);
        this.database.highlights.clear();
        LiveRecordingsPathCache.paths.clear();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.release$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create stores its receiver as scope, and invokeSuspend casts it to
        // CoroutineContextHolder, so the receiver must be of that type.
        ReleaseDatabaseJob releaseDatabaseJob = new ReleaseDatabaseJob(this.database, (Continuation) continuation);
        releaseDatabaseJob.scope = value;
        return (Continuation<Unit>) (Continuation) releaseDatabaseJob;
    }
}
