/*
 * Continuation for JSBVideoDetailShareVM.onLoadMore that, when resumed, saves the result into its
 * result field, marks label with the sign bit and re-enters onLoadMore with itself, passing back
 * whatever that returns; trace begin and end calls wrap the re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM;

/**
 * onLoadMore() suspend function.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM",
    f = "JSBVideoDetailShareVM.kt",
    l = 133,
    m = "onLoadMore"
)
public final class OnLoadMoreContinuation extends SuspendContinuationImpl {
    public final JSBVideoDetailShareVM vm;
    public int label;
    public Object result;

    public OnLoadMoreContinuation(JSBVideoDetailShareVM vm, Continuation<? super OnLoadMoreContinuation> completion) {
        super(completion);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("JSBVideoDetailShareVM@10df.onLoadMore$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = vm.onLoadMore(this);
        TraceLogger.end("JSBVideoDetailShareVM@10df.onLoadMore$1");
        return outcome;
    }
}
