/*
 * Suspended frame for InboxSearchUserFilterVM.loadSuggesterUser. It holds a typed L$0 slot, one
 * untyped slot, the last result and the label. On resumption invokeSuspend saves the result, sets
 * the label's sign bit and calls loadSuggesterUser with itself, returning its value unchanged
 * between trace calls that share one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM", f = "InboxSearchUserFilterVM.kt", l = 99, m = "loadSuggesterUser")
public final class InboxSuggesterUserContinuation extends SuspendContinuationImpl {
    /**
     * Typed as the view model rather than Object; this class neither sets nor reads it.
     */
    public InboxSearchUserFilterVM L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ InboxSearchUserFilterVM this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchUserFilterVM@4309.loadSuggesterUser$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        InboxSearchUserFilterVM inboxSearchUserFilterVM = this.this$0;
        Object loadSuggesterUser = inboxSearchUserFilterVM.loadSuggesterUser(this);
        // Runs only when loadSuggesterUser returns normally; an exception leaves the trace begun
        // above unended.
        TraceLogger.end("InboxSearchUserFilterVM@4309.loadSuggesterUser$1");
        return loadSuggesterUser;
    }

    public InboxSuggesterUserContinuation(InboxSearchUserFilterVM inboxSearchUserFilterVM, SuspendContinuation<? super InboxSuggesterUserContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = inboxSearchUserFilterVM;
    }
}
