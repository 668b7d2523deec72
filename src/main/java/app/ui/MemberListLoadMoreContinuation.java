/*
 * Continuation object for BulletinMemberListViewModel.onLoadMore: on resumption it records the
 * incoming result, flags the label and calls onLoadMore again with null and itself, returning
 * whatever that call returns, all between trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel",
    f = "BulletinMemberListViewModel.kt",
    l = 91,
    m = "onLoadMore"
)
public final class MemberListLoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BulletinMemberListViewModel viewModel;

    public MemberListLoadMoreContinuation(BulletinMemberListViewModel viewModel, Continuation<? super MemberListLoadMoreContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BulletinMemberListViewModel@c198.onLoadMore$1");
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, leaving the label's lower bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object outcome = viewModel.onLoadMore(null, this);
        TraceLogger.end("BulletinMemberListViewModel@c198.onLoadMore$1");
        return outcome;
    }
}
