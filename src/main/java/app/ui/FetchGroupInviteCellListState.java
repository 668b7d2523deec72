/*
 * Stores the suspension state of a coroutine run against a PublicGroupInviteListDataSource. On
 * resume, invokeSuspend keeps the delivered value in result, sets the sign bit of label and
 * re-enters host.fetchPage with a first argument of 0 and this state. It returns whatever that
 * call returns, inside trace begin and end markers.
 */
package app.ui;

/**
 * Continuation state of the suspending fetchGroupInviteCellList call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.newselector.template.publicgroup.PublicGroupInviteCTDSProtocol", f = "PublicGroupInviteCTDSProtocol.kt", l = 123, m = "fetchGroupInviteCellList")
public final class FetchGroupInviteCellListState extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PublicGroupInviteListDataSource host;

    public FetchGroupInviteCellListState(PublicGroupInviteListDataSource presenter, Continuation<? super FetchGroupInviteCellListState> continuation) {
        super(continuation);
        this.host = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupInviteCTDSProtocol@2c81.fetchGroupInviteCellList$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.host.fetchPage(0, this);

        TraceLogger.end("PublicGroupInviteCTDSProtocol@2c81.fetchGroupInviteCellList$1");
        return obj2;
    }
}
