/*
 * Removes one highlight by id. It drops the entry from the highlights map and from the shared path
 * cache, then launches DeleteHighlightFileJob to delete the persisted entry. The in-memory removal
 * is finished when this returns, while the persisted deletion runs separately and is not awaited.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$deleteHighlight$2", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteHighlightJob extends SuspendLambda implements Function2 {
    public Object scope;
    public final LiveRecordingsDatabaseImpl database;
    public final long $highlightId;

    public DeleteHighlightJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, long j, Continuation<? super DeleteHighlightJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        this.$highlightId = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.deleteHighlight$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        // The highlights map is keyed by boxed Long, and the path cache by the id's decimal
        // string. For example, id 42L removes key 42L here and key "42" on the next line.
        this.database.highlights.remove(BoxingUtils.boxLong(this.$highlightId));
        LiveRecordingsPathCache.paths.remove(String.valueOf(this.$highlightId));
        // The child runs on the IO dispatcher with its own new job, and this method returns
        // without waiting for it.
        CoroutineLauncher.launch$default(coroutineContextHolder, CoroutineDispatchers.io.plus(JobFactory.newJob()), null, new DeleteHighlightFileJob(this.database, this.$highlightId, null), 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.deleteHighlight$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DeleteHighlightJob deleteHighlightJob = new DeleteHighlightJob(this.database, this.$highlightId, (Continuation) continuation);
        // The receiver becomes scope, and invokeSuspend casts it to CoroutineContextHolder before
        // launching the child into it.
        deleteHighlightJob.scope = value;
        return (Continuation<Unit>) (Continuation) deleteHighlightJob;
    }
}
