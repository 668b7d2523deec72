/*
 * Keeps the resume state of MentionListViewModel.queryDataForSearchList, with slots for page data
 * and a SearchUserSugResponse. When resumed, invokeSuspend stores the outcome in state, flags
 * label and re-enters the method with false, null and itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel;
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.base.vm.MentionListViewModel", f = "MentionListViewModel.kt", l = {386, 400}, m = "queryDataForSearchList")
public final class QueryDataForSearchListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object pageData;
    public SearchUserSugResponse searchResponse;
    public Object state;
    public final MentionListViewModel viewModel;

    public QueryDataForSearchListContinuation(MentionListViewModel mentionListViewModel, CoroutineContinuation<? super QueryDataForSearchListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = mentionListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MentionListViewModel@ff55.queryDataForSearchList$1");
        // The outcome must be recorded before the re-entry call, since the call is handed this
        // object.
        this.state = outcome;
        // Only the top bit of label is set here; the rest stay unchanged.
        this.label |= Integer.MIN_VALUE;
        // The method's return value goes back to the caller unchanged.
        Object value = this.viewModel.queryDataForSearchList(false, null, this);
        TraceLogger.end("MentionListViewModel@ff55.queryDataForSearchList$1");
        return value;
    }
}
