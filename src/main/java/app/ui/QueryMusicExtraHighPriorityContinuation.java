/*
 * Coroutine continuation for QueryMusicExtraWithHighPriorityQuery.operate. It stores the resume
 * result and re-enters operate between trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.api.QueryMusicExtraWithHighPriorityQuery", f = "QueryMusicExtraWithHighPriorityQuery.kt", l = {19}, m = "operate")
public final class QueryMusicExtraHighPriorityContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final QueryMusicExtraWithHighPriorityQuery query;

    public QueryMusicExtraHighPriorityContinuation(QueryMusicExtraWithHighPriorityQuery query, Continuation<? super QueryMusicExtraHighPriorityContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("QueryMusicExtraWithHighPriorityQuery@98a2.operate$1");
        this.result = result;
        // The sign bit of label tells operate that it is being resumed with this continuation, not
        // called anew. This follows the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.query.operate(null, this);
        TraceLogger.end("QueryMusicExtraWithHighPriorityQuery@98a2.operate$1");
        return outcome;
    }
}
