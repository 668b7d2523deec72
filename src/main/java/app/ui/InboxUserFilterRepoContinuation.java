/*
 * Suspended frame for InboxSearchUserFilterRepository that holds one saved slot, the result and
 * the label. Resuming stores the result, sets the sign bit of label and calls fetchUserFilterList
 * with null, 0L, null and this frame. It hands back that call's return value, with begin and end
 * trace calls of the same tag around the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchUserFilterRepository", f = "InboxSearchUserFilterRepository.kt", l = 17, m = "getUserFilterList")
public final class InboxUserFilterRepoContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final /* synthetic */ InboxSearchUserFilterRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchUserFilterRepository@e2eb.getUserFilterList$1");
        this.result = obj;
        // Example: label 0 becomes Integer.MIN_VALUE, that is 0x80000000.
        this.label |= Integer.MIN_VALUE;
        InboxSearchUserFilterRepository inboxSearchUserFilterRepository = this.this$0;
        Object fetchUserFilterList = inboxSearchUserFilterRepository.fetchUserFilterList(null, 0L, null, this);
        TraceLogger.end("InboxSearchUserFilterRepository@e2eb.getUserFilterList$1");
        return fetchUserFilterList;
    }

    public InboxUserFilterRepoContinuation(InboxSearchUserFilterRepository inboxSearchUserFilterRepository, SuspendContinuation<? super InboxUserFilterRepoContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = inboxSearchUserFilterRepository;
    }
}
