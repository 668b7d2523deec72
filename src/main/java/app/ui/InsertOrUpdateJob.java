/*
 * Coroutine body that writes one LiveRecordingsContent to the persisted store. Under the adapter
 * lock, it calls insertOrUpdate on the helper only when appDatabase is open; otherwise it does
 * nothing. Any exception is discarded, so it always completes with Unit. create carries the same
 * highlight into each new instance, so every invocation writes that same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$insertOrUpdate$2$1", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class InsertOrUpdateJob extends SuspendLambda implements Function2 {
    public final LiveRecordingsDatabaseImpl database;
    public final LiveRecordingsContent $highlight;

    public InsertOrUpdateJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, LiveRecordingsContent liveRecordingsContent, Continuation<? super InsertOrUpdateJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        this.$highlight = liveRecordingsContent;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.insertOrUpdate$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl = this.database;
        liveRecordingsDatabaseImpl.getClass();
        LiveRecordingsRoomDatabaseAdapter adapter = LiveRecordingsDatabaseImpl.getAdapter();
        LiveRecordingsContent liveRecordingsContent = this.$highlight;
        // Holding this lock keeps the write from overlapping with the clear, delete and release
        // jobs that lock the adapter from the same getAdapter call.
        synchronized (adapter) {
            try {
                // appDatabase is the static field that ReleaseAdapterJob sets to null, so after a
                // release writes are dropped without error.
                if (LiveRecordingsRoomDatabaseAdapter.appDatabase != null) {
                    adapter.getHelper().insertOrUpdate(liveRecordingsContent);
                }
                Result.constructorImpl(Unit.INSTANCE);
            } catch (Throwable th) {
                // The caught failure is wrapped and thrown away, so callers are never told that a
                // write failed.
                Result.constructorImpl(new ResultFailure(th));
            }
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.insertOrUpdate$2$1");
        return unit3;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The receiver value is not used; only the database and highlight are passed to the new
        // instance.
        return (Continuation<Unit>) (Continuation) new InsertOrUpdateJob(this.database, this.$highlight, (Continuation) continuation);
    }
}
