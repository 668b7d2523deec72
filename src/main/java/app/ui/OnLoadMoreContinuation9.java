/*
 * Resumes a suspended onLoadMore call on the collection list view model. invokeSuspend saves the
 * result, flags the label, and calls onLoadMore again with itself as the continuation. The trace
 * markers wrap the call.
 */
package app.ui;

import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionListVM", f = "AddYoursCollectionListVM.kt", l = {35}, m = "onLoadMore")
public final class OnLoadMoreContinuation9 extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AddYoursCollectionListVM viewModel;

    public OnLoadMoreContinuation9(AddYoursCollectionListVM addYoursCollectionListVM, Continuation<? super OnLoadMoreContinuation9> continuation) {
        super((Continuation) continuation);
        this.viewModel = addYoursCollectionListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursCollectionListVM@bf39.onLoadMore$1");
        this.result = obj;
        // The sign bit in label lets onLoadMore recognise this object as its own resumed frame,
        // following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object onLoadMore = this.viewModel.onLoadMore(0L, this);
        TraceLogger.end("AddYoursCollectionListVM@bf39.onLoadMore$1");
        return onLoadMore;
    }
}
