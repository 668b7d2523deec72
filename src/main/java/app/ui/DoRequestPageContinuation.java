/*
 * Continuation object for the suspend function doRequestPage of TopLiveFeedLoader. Its L$ fields
 * and label keep values and the resume point while the call is suspended. invokeSuspend stores the
 * incoming result and calls doRequestPage again with this continuation, so the function can
 * continue from the saved label.
 */
package app.ui;

import X._03KS;

import com.bytedance.android.live.network.response.BaseListResponse;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.toplive.repo.ToplivePageDataManager", f = "ToplivePageDataManager.kt", l = 170, m = "doRequestPage")
public final class DoRequestPageContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public BaseListResponse L$2;
    public Object result;
    public int label;
    public final TopLiveFeedLoader loader;

    public DoRequestPageContinuation(TopLiveFeedLoader topLiveFeedLoader, _03KS<? super DoRequestPageContinuation> continuation) {
        super((_03KS) continuation);
        this.loader = topLiveFeedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToplivePageDataManager@4bca.doRequestPage$1");
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever doRequestPage returns, either its final value or the coroutine
        // suspension marker, after closing the trace section.
        Object outcome = this.loader.doRequestPage(null, null, this);
        TraceLogger.end("ToplivePageDataManager@4bca.doRequestPage$1");
        return outcome;
    }
}
