/*
 * Holds the suspended state of BookDetailQuery.operate. On resumption it stores the result, flags
 * label and calls operate again with itself as the continuation, between trace begin and end.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "GetBookDetailQuery.kt", l = 13, m = "operate", c = "com.ss.android.ugc.aweme.topic.book.detail.api.GetBookDetailQuery")
public final class GetBookDetailQueryContinuation extends _03Yr {
    public Object result;
    public int label;
    public final BookDetailQuery query;

    public GetBookDetailQueryContinuation(BookDetailQuery bookDetailQuery, _03KS<? super GetBookDetailQueryContinuation> continuation) {
        super(continuation);
        this.query = bookDetailQuery;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetBookDetailQuery@90b.operate$1");
        this.result = obj;
        // The sign bit on label marks this call as a resumption of the same continuation under the
        // Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.query.operate(null, this);
        TraceLogger.end("GetBookDetailQuery@90b.operate$1");
        return operate;
    }
}
