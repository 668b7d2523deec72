/*
 * Coroutine body that removes one highlight from the persisted store by id. It locks the adapter
 * from LiveRecordingsDatabaseImpl.getAdapter() and calls deleteById on the helper only while
 * appDatabase is open. Any exception is swallowed, and it always returns Unit. DeleteHighlightJob
 * launches it after removing the same id from the in-memory caches.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$deleteHighlight$2$1", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteHighlightFileJob extends SuspendLambda implements Function2 {
    public final LiveRecordingsDatabaseImpl database;
    // The id to delete, copied into each new instance by create.
    public final long $highlightId;

    public DeleteHighlightFileJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, long j, Continuation<? super DeleteHighlightFileJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        this.$highlightId = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.deleteHighlight$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        this.database.getClass();
        LiveRecordingsRoomDatabaseAdapter adapter = LiveRecordingsDatabaseImpl.getAdapter();
        long j = this.$highlightId;
        synchronized (adapter) {
            try {
                // After the database has been released, appDatabase is null and nothing is
                // deleted.
                if (LiveRecordingsRoomDatabaseAdapter.appDatabase != null) {
                    adapter.getHelper().deleteById(j);
                }
                Result.constructorImpl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.constructorImpl(new ResultFailure(th));
            }
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.deleteHighlight$2$1");
        return unit3;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The completion is passed on, and the highlight id is carried over so the new instance
        // deletes the same entry.
        return (Continuation<Unit>) (Continuation) new DeleteHighlightFileJob(this.database, this.$highlightId, (Continuation) completion);
    }
}
