/*
 * Holds the suspended state of InboxSearchDefaultVM's recent-list call so the call can resume
 * after a suspension. The L$ and Z$0 fields keep locals alive between suspension points, and label
 * records where to resume. invokeSuspend stores the incoming result, then hands control back to
 * buildSearchItems with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM", f = "InboxSearchDefaultVM.kt", l = {306, 309}, m = "getRecentItemList")
public final class InboxSearchRecentItemListContinuation extends SuspendContinuationImpl {
    // Object slots for locals that must survive each suspension.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final InboxSearchDefaultVM this$0;

    public InboxSearchRecentItemListContinuation(InboxSearchDefaultVM inboxSearchDefaultVM, Continuation<? super InboxSearchRecentItemListContinuation> completion) {
        super(completion);
        this.this$0 = inboxSearchDefaultVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets the whole resume, but it is not closed if buildSearchItems
        // throws, since end is not in a finally block.
        TraceLogger.begin("InboxSearchDefaultVM@600.getRecentItemList$1");
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object buildSearchItems = this.this$0.buildSearchItems(null, false, this);
        TraceLogger.end("InboxSearchDefaultVM@600.getRecentItemList$1");
        return buildSearchItems;
    }
}
