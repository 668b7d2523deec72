/*
 * Holds the suspended state of BookVideosQuery.operate. On resumption it stores the result, flags
 * label and calls operate again with itself as the continuation, inside a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "GetBookVideosQuery.kt", l = 16, m = "operate", c = "com.ss.android.ugc.aweme.topic.book.detail.api.GetBookVideosQuery")
public final class GetBookVideosQueryContinuation extends _03Yr {
    public Object result;
    public int label;
    public final BookVideosQuery query;

    public GetBookVideosQueryContinuation(BookVideosQuery bookVideosQuery, _03KS<? super GetBookVideosQueryContinuation> continuation) {
        super(continuation);
        this.query = bookVideosQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetBookVideosQuery@6033.operate$1");
        this.result = obj;
        // The sign bit on label signals a resumption of this continuation under the Kotlin suspend
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.query.operate(null, this);
        TraceLogger.end("GetBookVideosQuery@6033.operate$1");
        return operate;
    }
}
