/*
 * Holds the state of a suspended onRefresh call on a UserCardListViewModel and resumes it. It
 * re-enters the static onRefresh$suspendImpl with the view model set at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel", f = "UserCardListViewModel.kt", l = {398}, m = "onRefresh$suspendImpl")
public final class OnRefreshContinuation5 extends SuspendContinuationImpl {
    public UserCardListViewModel model;
    public Object result;
    public int label;
    public final UserCardListViewModel viewModel;

    public OnRefreshContinuation5(UserCardListViewModel userCardListViewModel, Continuation<? super OnRefreshContinuation5> p1) {
        super((Continuation) p1);
        this.viewModel = userCardListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserCardListViewModel@982.onRefresh$1");
        this.result = obj;
        // The sign bit in label marks this call as a resumption, so onRefresh$suspendImpl
        // continues from this continuation instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object refreshResult = UserCardListViewModel.onRefresh$suspendImpl(this.viewModel, this);
        TraceLogger.end("UserCardListViewModel@982.onRefresh$1");
        return refreshResult;
    }
}
