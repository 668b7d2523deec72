/*
 * Continuation object for BulletinMemberListViewModel.onRefresh: on resumption it stores the
 * incoming result, flags the label and calls onRefresh with itself, returning that call's value,
 * wrapped in trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel",
    f = "BulletinMemberListViewModel.kt",
    l = 52,
    m = "onRefresh"
)
public final class MemberListRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BulletinMemberListViewModel viewModel;

    public MemberListRefreshContinuation(BulletinMemberListViewModel viewModel, Continuation<? super MemberListRefreshContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinMemberListViewModel@c198.onRefresh$1");
        this.result = result;
        // Only the sign bit is set here; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = viewModel.onRefresh(this);
        TraceLogger.end("BulletinMemberListViewModel@c198.onRefresh$1");
        return outcome;
    }
}
