/*
 * Keeps the resume state of MentionListViewModel.queryDataForRecommendList and calls that method
 * again when resumed. invokeSuspend stores the outcome in result, flags label and passes itself
 * first, followed by false.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.base.vm.MentionListViewModel", f = "MentionListViewModel.kt", l = {255}, m = "queryDataForRecommendList")
public final class QueryDataForRecommendListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final MentionListViewModel viewModel;

    public QueryDataForRecommendListContinuation(MentionListViewModel mentionListViewModel, CoroutineContinuation<? super QueryDataForRecommendListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = mentionListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MentionListViewModel@ff55.queryDataForRecommendList$1");
        // The outcome is saved before the call, which receives this object.
        this.result = outcome;
        // ORing in the sign bit keeps the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations, this object is the first argument, not the last.
        Object value = this.viewModel.queryDataForRecommendList(this, false);
        TraceLogger.end("MentionListViewModel@ff55.queryDataForRecommendList$1");
        return value;
    }
}
