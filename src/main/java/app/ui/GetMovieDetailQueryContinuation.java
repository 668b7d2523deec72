/*
 * Holds the suspended state of MovieDetailQuery.operate. On resumption it stores the result, flags
 * label and re-enters operate with itself as the continuation, wrapped in trace calls.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "GetMovieDetailQuery.kt", l = 13, m = "operate", c = "com.ss.android.ugc.aweme.topic.movie.detail.api.GetMovieDetailQuery")
public final class GetMovieDetailQueryContinuation extends _03Yr {
    public Object result;
    public int label;
    public final MovieDetailQuery query;

    public GetMovieDetailQueryContinuation(MovieDetailQuery movieDetailQuery, _03KS<? super GetMovieDetailQueryContinuation> continuation) {
        super(continuation);
        this.query = movieDetailQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetMovieDetailQuery@226.operate$1");
        this.result = obj;
        // The sign bit on label tells operate, by the Kotlin suspend convention, that this is its
        // own continuation resuming.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.query.operate(null, this);
        TraceLogger.end("GetMovieDetailQuery@226.operate$1");
        return operate;
    }
}
