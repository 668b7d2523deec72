/*
 * Coroutine body that wipes persisted live recordings. Under the adapter lock, it calls clearAll
 * on the helper when appDatabase is open. Any exception from that step is caught and dropped, so
 * the folder deletion that follows still runs. ClearAllJob launches it on an IO dispatcher with a
 * fresh job, and create builds a new instance for each invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$clearAll$2$1", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearAllFilesJob extends SuspendLambda implements Function2 {
    public final LiveRecordingsDatabaseImpl database;

    public ClearAllFilesJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, Continuation<? super ClearAllFilesJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.clearAll$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl = this.database;
        liveRecordingsDatabaseImpl.getClass();
        LiveRecordingsRoomDatabaseAdapter adapter = LiveRecordingsDatabaseImpl.getAdapter();
        // The insert, delete and release jobs here also lock the object from
        // LiveRecordingsDatabaseImpl.getAdapter(), so their database work runs one at a time with
        // this clear.
        synchronized (adapter) {
            Object objCreateFailure;
            try {
                // With no open appDatabase the result defaults to 0 and the helper is not touched.
                objCreateFailure = LiveRecordingsRoomDatabaseAdapter.appDatabase != null ? adapter.getHelper().clearAll() : 0;
                Result.constructorImpl(objCreateFailure);
            } catch (Throwable th) {
                objCreateFailure = new ResultFailure(th);
                Result.constructorImpl(objCreateFailure);
            }
            // A failed clear becomes null and is otherwise ignored; the returned count is not used
            // further.
            Integer num = (Integer) (Result.isFailureImpl(objCreateFailure) ? null : objCreateFailure);
            if (num != null) {
                num.intValue();
            }
        }
        // Runs outside the lock and after the database step. The live recordings folder is looked
        // up with an empty name and false, and its absolute path is passed to deleteFiles as a
        // one-item list.
        this.database.deleteFiles(Collections.singletonList(ServiceLocator.get().getStorage().getPathService().getFolder(PathType.LIVE_RECORDINGS, "", false).getAbsolutePath()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.clearAll$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a fresh instance through create and runs it at once with Unit as the
        // resumed value.
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAllFilesJob(this.database, (Continuation) continuation);
    }
}
