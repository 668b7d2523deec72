/*
 * Suspend state for InnerFeedRecommendManagerImpl.loadData. It keeps the resume result, the state
 * label and a spilled long local. On resumption it calls loadData again with itself as the
 * continuation, and trace begin and end markers bracket that call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.innerfeed.recommend.InnerFeedRecommendManagerImpl", f = "InnerFeedRecommendManagerImpl.kt", l = 73, m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    public long J$1;
    public Object L$0;
    public int label;
    public final /* synthetic */ InnerFeedRecommendManagerImpl this$0;

    public LoadDataContinuation(InnerFeedRecommendManagerImpl loader, Continuation continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InnerFeedRecommendManagerImpl@c31a.loadData$1");
        this.L$0 = result;
        // Setting the sign bit marks the label so that loadData treats this as a resumed call
        // rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.loadData(false, this);
        TraceLogger.end("InnerFeedRecommendManagerImpl@c31a.loadData$1");
        return obj;
    }
}
