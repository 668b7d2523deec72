/*
 * Resume state for the audit-list helper's suspending getAuditList: on resumption it keeps the
 * incoming result, marks itself as resumed, and calls getAuditList again with itself so that call
 * continues from its saved point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.util.GroupAuditListUtil", f = "GroupAuditListUtil.kt", l = 180, m = "getAuditList")
public final class AuditListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final GroupAuditListUtil manager;

    public AuditListContinuation(GroupAuditListUtil auditListUtil, Continuation<? super AuditListContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = auditListUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers only the synchronous part; if getAuditList suspends again, end
        // runs before the work finishes.
        TraceLogger.begin("GroupAuditListUtil@4954.getAuditList$1");
        this.result = obj;
        // Setting the sign bit tells the callee this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object auditList = this.manager.getAuditList(0, 0L, 0L, this);
        TraceLogger.end("GroupAuditListUtil@4954.getAuditList$1");
        return auditList;
    }
}
