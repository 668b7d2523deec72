/*
 * Coroutine continuation that keeps QueryMusicExtraQuery.operate's suspended state and resumes it
 * inside trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.api.QueryMusicExtraQuery", f = "QueryMusicExtraQuery.kt", l = {19}, m = "operate")
public final class QueryMusicExtraContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final QueryMusicExtraQuery query;

    public QueryMusicExtraContinuation(QueryMusicExtraQuery query, Continuation<? super QueryMusicExtraContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("QueryMusicExtraQuery@2237.operate$1");
        this.result = result;
        // Setting the sign bit of label marks a resumption, so operate reuses this continuation
        // rather than starting fresh. The resume result is stored first.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.query.operate(null, this);
        TraceLogger.end("QueryMusicExtraQuery@2237.operate$1");
        return outcome;
    }
}
