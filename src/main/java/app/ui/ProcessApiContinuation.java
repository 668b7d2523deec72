/*
 * Resume point for the suspending processApi call: it stores the value it was resumed with, sets
 * the sign bit of label, and calls processApi again with itself as the continuation, between trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

public final class ProcessApiContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExploreCustomTopicDataSource source;

    public ProcessApiContinuation(ExploreCustomTopicDataSource exploreCustomTopicDataSource, Continuation<? super ProcessApiContinuation> continuation) {
        super((Continuation) continuation);
        source = exploreCustomTopicDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreCustomTopicDataSource@ab86.processApi$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        obj = this.source.processApi(this);
        TraceLogger.end("ExploreCustomTopicDataSource@ab86.processApi$1");
        return obj;
    }
}
