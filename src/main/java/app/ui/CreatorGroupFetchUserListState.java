/*
 * Stores the suspension state of a coroutine run against a FanGroupTabPage. When resumed,
 * invokeSuspend saves the delivered value in result, sets the sign bit of label and calls
 * host.fetchFanGroups with this object, so that method can find its saved label and carry on from
 * there. Trace begin and end markers wrap the call, and its value is returned unchanged.
 */
package app.ui;

/**
 * Continuation state of the suspending fetchGroupInviteUserList call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.creatorgroup.CreatorGroupCTDSProtocol", f = "CreatorGroupCTDSProtocol.kt", l = {154}, m = "fetchGroupInviteUserList")
public final class CreatorGroupFetchUserListState extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final FanGroupTabPage host;

    public CreatorGroupFetchUserListState(FanGroupTabPage host, Continuation<? super CreatorGroupFetchUserListState> continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreatorGroupCTDSProtocol@9744.fetchGroupInviteUserList$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.host.fetchFanGroups(this);
        TraceLogger.end("CreatorGroupCTDSProtocol@9744.fetchGroupInviteUserList$1");
        return obj2;
    }
}
