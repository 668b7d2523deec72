/*
 * Continuation frame that lets the view model's deleteAutoPostItem resume after it suspends. On
 * resume, invokeSuspend stores the result and sets the top bit of label. It then calls
 * deleteAutoPostItem again with this frame, inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel", f = "AutoPostLivingViewModel.kt", l = {186}, m = "deleteAutoPostItem")
public final class DeleteAutoPostItemContinuation extends SuspendContinuationImpl {
    // Item kept in the frame across the suspension. This class never reads or writes it.
    public AutoPostLivingItem L$0;
    public Object result;
    public int label;
    public final AutoPostLivingViewModel viewModel;

    public DeleteAutoPostItemContinuation(AutoPostLivingViewModel autoPostLivingViewModel, SuspendContinuation<? super DeleteAutoPostItemContinuation> ks) {
        super((SuspendContinuation) ks);
        this.viewModel = autoPostLivingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPostLivingViewModel@933.deleteAutoPostItem$1");
        this.result = obj;
        // Sets only the top bit of label and keeps its lower bits, so the step reached is
        // preserved.
        this.label |= Integer.MIN_VALUE;
        Object deleteAutoPostItem = this.viewModel.deleteAutoPostItem(null, this);
        TraceLogger.end("AutoPostLivingViewModel@933.deleteAutoPostItem$1");
        return deleteAutoPostItem;
    }
}
