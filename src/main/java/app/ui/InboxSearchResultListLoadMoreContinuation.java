/*
 * Continuation for InboxSearchResultListVM.onLoadMore. It has no local slots, only the resume
 * result and label, so nothing besides the view model is kept across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM", f = "InboxSearchResultListVM.kt", l = {94}, m = "onLoadMore")
public final class InboxSearchResultListLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InboxSearchResultListVM this$0;

    public InboxSearchResultListLoadMoreContinuation(InboxSearchResultListVM inboxSearchResultListVM, Continuation<? super InboxSearchResultListLoadMoreContinuation> completion) {
        super(completion);
        this.this$0 = inboxSearchResultListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchResultListVM@1c63.onLoadMore$1");
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // This object travels with the call, so onLoadMore can pick up the stored result at the
        // saved label.
        Object onLoadMore = this.this$0.onLoadMore(null, this);
        // Reached only if onLoadMore returns normally; a throw leaves the trace section open.
        TraceLogger.end("InboxSearchResultListVM@1c63.onLoadMore$1");
        return onLoadMore;
    }
}
