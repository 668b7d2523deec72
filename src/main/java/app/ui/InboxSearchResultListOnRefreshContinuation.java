/*
 * Continuation for InboxSearchResultListVM.onRefresh. It keeps only the resume result, the label
 * and the owning view model between suspension points.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM", f = "InboxSearchResultListVM.kt", l = {55}, m = "onRefresh")
public final class InboxSearchResultListOnRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InboxSearchResultListVM this$0;

    public InboxSearchResultListOnRefreshContinuation(InboxSearchResultListVM inboxSearchResultListVM, Continuation<? super InboxSearchResultListOnRefreshContinuation> completion) {
        super(completion);
        this.this$0 = inboxSearchResultListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchResultListVM@1c63.onRefresh$1");
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // This object travels with the call, so onRefresh can continue from the saved label.
        Object onRefresh = this.this$0.onRefresh(this);
        // Reached only if onRefresh returns normally; a throw leaves the trace section open.
        TraceLogger.end("InboxSearchResultListVM@1c63.onRefresh$1");
        return onRefresh;
    }
}
