/*
 * First stage of clearing live recordings. It copies the in-memory highlights map into a list,
 * empties that map and the shared path cache, and then hands the database and folder cleanup to
 * ClearAllFilesJob in a new coroutine. The copied list is the return value, so callers receive the
 * highlights that were cached just before the clear. The scope field is the receiver given to
 * create and is used as the scope for the launch.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$clearAll$2", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearAllJob extends SuspendLambda implements Function2 {
    public Object scope;
    public final LiveRecordingsDatabaseImpl database;

    public ClearAllJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, Continuation<? super ClearAllJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.clearAll$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // scope is set only in create, so an instance built directly by the constructor has a null
        // scope here.
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        ConcurrentHashMap<Long, LiveRecordingsContent> concurrentHashMap = this.database.highlights;
        // Snapshot the cached highlights before the cache is cleared; the snapshot is returned.
        Collection arrayList = new ArrayList(concurrentHashMap.size());
        Iterator<Map.Entry<Long, LiveRecordingsContent>> it = concurrentHashMap.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getValue());
        }
        List list = (List) arrayList;
        // Because the copy is taken first, clearing does not affect the returned list. Entries
        // added to the map between the copy and the clear are dropped without appearing in the
        // list.
        this.database.highlights.clear();
        LiveRecordingsPathCache.paths.clear();
        // The child gets the IO dispatcher plus its own new job and is not awaited, so this
        // returns before the database and files are cleared.
        CoroutineLauncher.launch$default(coroutineContextHolder, CoroutineDispatchers.io.plus(JobFactory.newJob()), null, new ClearAllFilesJob(this.database, null), 2);
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.clearAll$2");
        return list;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The receiver value becomes scope, and invokeSuspend casts it to CoroutineContextHolder,
        // so it must be of that type.
        ClearAllJob clearAllJob = new ClearAllJob(this.database, (Continuation) continuation);
        clearAllJob.scope = value;
        return (Continuation<Unit>) (Continuation) clearAllJob;
    }
}
