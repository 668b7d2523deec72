/*
 * Continuation frame that lets the view model's changeAutoPostLivingState resume after it
 * suspends. On resume, invokeSuspend stores the result and sets the top bit of label. It then
 * calls changeAutoPostLivingState again with this frame, inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel", f = "AutoPostLivingViewModel.kt", l = {235}, m = "changeAutoPostLivingState")
public final class ChangeAutoPostLivingStateContinuation extends SuspendContinuationImpl {
    // Boolean kept in the frame across the suspension. This class never reads or writes it.
    public boolean Z$0;
    public Object result;
    public int label;
    public final AutoPostLivingViewModel viewModel;

    public ChangeAutoPostLivingStateContinuation(AutoPostLivingViewModel autoPostLivingViewModel, SuspendContinuation<? super ChangeAutoPostLivingStateContinuation> ks) {
        super((SuspendContinuation) ks);
        this.viewModel = autoPostLivingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPostLivingViewModel@933.changeAutoPostLivingState$1");
        this.result = obj;
        // Sets only the top bit of label and keeps its lower bits, flagging the frame as resumed
        // without losing the step it reached.
        this.label |= Integer.MIN_VALUE;
        // The call's return value, either a finished result or a suspension marker, is passed
        // straight back to the caller.
        Object changeAutoPostLivingState = this.viewModel.changeAutoPostLivingState(false, this);
        TraceLogger.end("AutoPostLivingViewModel@933.changeAutoPostLivingState$1");
        return changeAutoPostLivingState;
    }
}
