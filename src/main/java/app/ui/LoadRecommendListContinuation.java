/*
 * Resume state for SeriesServiceImpl's suspend loadRecommendList, which continues through
 * fetchPaidCollectionRecommend. Each resumption saves the incoming result, sets the resuming flag
 * and re-enters that function, wrapped in a begin and end trace pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl", f = "SeriesServiceImpl.kt", l = {218}, m = "loadRecommendList")
public final class LoadRecommendListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SeriesServiceImpl this$0;

    public LoadRecommendListContinuation(SeriesServiceImpl seriesServiceImpl, Continuation<? super LoadRecommendListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadRecommendList$1");
        this.result = obj;
        // The sign bit in label tells the target function that it is resuming with this
        // continuation rather than being called anew.
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED result means the work suspended again and will resume through this
        // object later.
        Object fetchPaidCollectionRecommend = this.this$0.fetchPaidCollectionRecommend(0, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadRecommendList$1");
        return fetchPaidCollectionRecommend;
    }
}
