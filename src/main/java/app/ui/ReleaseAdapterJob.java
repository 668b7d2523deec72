/*
 * Coroutine body that shuts down the persisted store. Under the adapter lock, it closes
 * appDatabase if one is open and then sets both the static appDatabase and dao fields to null. Any
 * exception is caught and dropped. The other jobs check appDatabase before using the helper, so
 * after this runs they skip their database work.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$release$2$1", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ReleaseAdapterJob extends SuspendLambda implements Function2 {
    public final LiveRecordingsDatabaseImpl database;

    public ReleaseAdapterJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, Continuation<? super ReleaseAdapterJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.release$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl = this.database;
        liveRecordingsDatabaseImpl.getClass();
        // This uses the same lock as the clear, delete and insert jobs, so the close does not
        // start while one of them holds the adapter.
        synchronized (LiveRecordingsDatabaseImpl.getAdapter()) {
            try {
                AppDatabase appDatabase = LiveRecordingsRoomDatabaseAdapter.appDatabase;
                if (appDatabase != null) {
                    appDatabase.close();
                }
                // The fields are reset even when appDatabase was already null. The reset comes
                // after close inside the try, so if close throws, both fields keep their old
                // values.
                LiveRecordingsRoomDatabaseAdapter.appDatabase = null;
                LiveRecordingsRoomDatabaseAdapter.dao = null;
                Result.constructorImpl(Unit.INSTANCE);
            } catch (Throwable th) {
                // The failure is swallowed, and the job still returns Unit.
                Result.constructorImpl(new ResultFailure(th));
            }
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.release$2$1");
        return unit3;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReleaseAdapterJob(this.database, (Continuation) continuation);
    }
}
