/*
 * Continuation frame that lets the view model's processIntent resume after it suspends. On resume,
 * invokeSuspend stores the result and sets the top bit of label. It then calls processIntent again
 * with this frame, inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel", f = "AutoPostLivingViewModel.kt", l = {48, 49, 57, 61, 107}, m = "processIntent")
public final class ProcessIntentContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AutoPostLivingViewModel viewModel;

    public ProcessIntentContinuation(AutoPostLivingViewModel autoPostLivingViewModel, SuspendContinuation<? super ProcessIntentContinuation> ks) {
        super((SuspendContinuation) ks);
        this.viewModel = autoPostLivingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPostLivingViewModel@933.processIntent$1");
        this.result = obj;
        // Sets only the top bit of label and keeps its lower bits, so the step reached is
        // preserved for processIntent.
        this.label |= Integer.MIN_VALUE;
        // The return value, either a finished result or a suspension marker, is passed straight
        // back to the caller.
        Object processIntent = this.viewModel.processIntent(null, this);
        TraceLogger.end("AutoPostLivingViewModel@933.processIntent$1");
        return processIntent;
    }
}
