/*
 * Stores the suspension state of MentionListViewModel.onRefresh between its suspension points. On
 * resume, invokeSuspend saves the delivered value in result, sets the sign bit of label and calls
 * viewModel.onRefresh with this object, which lets that method find the saved label and continue.
 * The call sits between trace begin and end markers, and its value is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.MentionListViewModel;

/**
 * Continuation state of the suspending MentionListViewModel.onRefresh call.
 */
@CoroutineMetadata(c = "com.ss.android.ugc.aweme.base.vm.MentionListViewModel", f = "MentionListViewModel.kt", l = {84, 88, 90}, m = "onRefresh")
public final class MentionListOnRefreshState extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MentionListViewModel viewModel;

    public MentionListOnRefreshState(MentionListViewModel viewModel, Continuation<? super MentionListOnRefreshState> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MentionListViewModel@ff55.onRefresh$1");
        this.result = obj;
        // mark as resumed and re-enter the suspending method
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.viewModel.onRefresh(this);
        TraceLogger.end("MentionListViewModel@ff55.onRefresh$1");
        return obj2;
    }
}
