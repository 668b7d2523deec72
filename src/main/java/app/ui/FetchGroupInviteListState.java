/*
 * Stores the suspension state of a coroutine run against a GroupInviteListPresenter, including a
 * GroupInviteListResponse kept across the suspension in groupInviteList. On resume, invokeSuspend
 * records the delivered value in result, sets the sign bit of label and re-enters
 * presenter.fetchPage with 0 and this state. It returns that call's value between trace begin and
 * end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse;

/**
 * Continuation state of the suspending fetchGroupInviteList call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.selector.invitepeople.LiveInviteCTDSProtocol", f = "LiveInviteCTDSProtocol.kt", l = {143, 146}, m = "fetchGroupInviteList")
public final class FetchGroupInviteListState extends SuspendContinuationImpl {
    public GroupInviteListResponse groupInviteList;
    public Object result;
    public int label;
    public final GroupInviteListPresenter presenter;

    public FetchGroupInviteListState(GroupInviteListPresenter presenter, Continuation<? super FetchGroupInviteListState> continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveInviteCTDSProtocol@84a8.fetchGroupInviteList$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.presenter.fetchPage(0, this);
        TraceLogger.end("LiveInviteCTDSProtocol@84a8.fetchGroupInviteList$1");
        return obj2;
    }
}
