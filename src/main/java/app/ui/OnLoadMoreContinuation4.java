/*
 * Holds the state of a suspended onLoadMore call on a UserCardListViewModel and resumes it. It
 * re-enters the static onLoadMore$suspendImpl with the stored view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel", f = "UserCardListViewModel.kt", l = {407}, m = "onLoadMore$suspendImpl")
public final class OnLoadMoreContinuation4 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final UserCardListViewModel viewModel;

    public OnLoadMoreContinuation4(UserCardListViewModel userCardListViewModel, Continuation<? super OnLoadMoreContinuation4> p1) {
        super((Continuation) p1);
        this.viewModel = userCardListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserCardListViewModel@982.onLoadMore$1");
        this.result = obj;
        // The sign bit in label marks this as a resumption, so the method reuses this continuation
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // The middle argument is null. The method's saved progress comes from this object's result
        // and label.
        Object loadMoreResult = UserCardListViewModel.onLoadMore$suspendImpl(this.viewModel, null, this);
        TraceLogger.end("UserCardListViewModel@982.onLoadMore$1");
        return loadMoreResult;
    }
}
