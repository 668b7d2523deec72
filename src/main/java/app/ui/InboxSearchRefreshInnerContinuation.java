/*
 * Keeps the state of InboxSearchDefaultVM's refreshInner2 between suspension points. It has typed
 * slots for the scope, loaded items and pending loads, four long slots, the latest result and the
 * resume label.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM", f = "InboxSearchDefaultVM.kt", l = {414, 106, 113, 123, 170}, m = "refreshInner")
public final class InboxSearchRefreshInnerContinuation extends SuspendContinuationImpl {
    public RefreshScope L$0;
    public Object L$1;
    public Object L$2;
    public LoadedItems L$3;
    public PendingLoad L$4;
    public PendingLoad L$5;
    public LoadedItems L$6;
    // The J$ slots keep long locals across suspensions as primitives, with no boxing.
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public Object result;
    public int label;
    public final InboxSearchDefaultVM this$0;

    public InboxSearchRefreshInnerContinuation(InboxSearchDefaultVM inboxSearchDefaultVM, Continuation<? super InboxSearchRefreshInnerContinuation> completion) {
        super(completion);
        this.this$0 = inboxSearchDefaultVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchDefaultVM@600.refreshInner$1");
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this object lets refreshInner2 continue from the saved label and result instead
        // of starting over.
        Object refreshInner2 = this.this$0.refreshInner2(this);
        // Reached only when refreshInner2 returns normally; a throw leaves the trace section open.
        TraceLogger.end("InboxSearchDefaultVM@600.refreshInner$1");
        return refreshInner2;
    }
}
