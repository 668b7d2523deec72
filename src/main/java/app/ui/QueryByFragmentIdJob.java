/*
 * Looks up one highlight by fragment id in the highlights map of LiveRecordingsDatabaseImpl. It
 * returns the entry, or null when the id is absent. It never touches the database adapter, so it
 * only sees cached entries, and it returns null once a clear or release has emptied the map.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$queryByFragmentId$2", f = "LiveRecordingsDatabaseImpl.kt", l = {}, m = "invokeSuspend")
public final class QueryByFragmentIdJob extends SuspendLambda implements Function2 {
    public final LiveRecordingsDatabaseImpl database;
    public final long $fragmentId;

    public QueryByFragmentIdJob(LiveRecordingsDatabaseImpl liveRecordingsDatabaseImpl, long j, Continuation<? super QueryByFragmentIdJob> continuation) {
        this.database = liveRecordingsDatabaseImpl;
        this.$fragmentId = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.queryByFragmentId$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The lookup key is the boxed fragment id, so fragment 7 reads key 7L and must match the
        // Long keys used when entries were put in.
        Object obj = this.database.highlights.get(BoxingUtils.boxLong(this.$fragmentId));
        TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.queryByFragmentId$2");
        return obj;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument reaches create but is not stored there, since this lookup needs no
        // scope.
        return ((ContinuationBase) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryByFragmentIdJob(this.database, this.$fragmentId, (Continuation) continuation);
    }
}
