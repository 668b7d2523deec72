/*
 * Suspended frame for a load in InboxSearchUserFilterVM, keeping only the result and label as
 * state. Each resumption records the result, sets the label's sign bit and calls loadRemoteFriends
 * with 0L, null and this frame, returning whatever it yields. Both trace calls use the
 * loadUserFilterList tag, so begin and end pair up.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM", f = "InboxSearchUserFilterVM.kt", l = 140, m = "loadUserFilterList")
public final class InboxUserFilterLoadContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ InboxSearchUserFilterVM this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchUserFilterVM@4309.loadUserFilterList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        InboxSearchUserFilterVM inboxSearchUserFilterVM = this.this$0;
        Object loadRemoteFriends = inboxSearchUserFilterVM.loadRemoteFriends(0L, null, this);
        TraceLogger.end("InboxSearchUserFilterVM@4309.loadUserFilterList$1");
        return loadRemoteFriends;
    }

    public InboxUserFilterLoadContinuation(InboxSearchUserFilterVM inboxSearchUserFilterVM, SuspendContinuation<? super InboxUserFilterLoadContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = inboxSearchUserFilterVM;
    }
}
