/*
 * Holds the suspended state of GetMovieVideosQuery.operate. On resumption it stores the result,
 * flags label and re-enters operate with itself as the continuation, wrapped in trace calls.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "GetMovieVideosQuery.kt", l = 16, m = "operate", c = "com.ss.android.ugc.aweme.topic.movie.detail.api.GetMovieVideosQuery")
public final class GetMovieVideosQueryContinuation extends _03Yr {
    public Object result;
    public int label;
    public final GetMovieVideosQuery query;

    public GetMovieVideosQueryContinuation(GetMovieVideosQuery getMovieVideosQuery, _03KS<? super GetMovieVideosQueryContinuation> continuation) {
        super(continuation);
        this.query = getMovieVideosQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetMovieVideosQuery@aafd.operate$1");
        this.result = obj;
        // The sign bit on label tells operate, by the Kotlin suspend convention, that this is its
        // own continuation resuming.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.query.operate(null, this);
        TraceLogger.end("GetMovieVideosQuery@aafd.operate$1");
        return operate;
    }
}
