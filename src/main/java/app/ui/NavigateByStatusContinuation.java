/*
 * Continuation holding the suspended state of MixStudioBaseViewModel.navigateByStatus. When
 * resumed it saves the incoming result, sets the sign bit of label and re-enters navigateByStatus
 * with null, 0, false and itself, returning the view model's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel", f = "MixStudioBaseViewModel.kt", l = 182, m = "navigateByStatus")
public final class NavigateByStatusContinuation extends SuspendContinuationImpl {
    public final MixStudioBaseViewModel viewModel;
    public Object result;
    public int label;

    public NavigateByStatusContinuation(MixStudioBaseViewModel mixStudioBaseViewModel, SuspendContinuation<? super NavigateByStatusContinuation> continuation) {
        super(continuation);
        this.viewModel = mixStudioBaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioBaseViewModel@9c39.navigateByStatus$1");
        this.result = obj;
        // Sign bit of label marks this call as a resumption, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object navigateByStatus = this.viewModel.navigateByStatus(null, 0, false, this);
        TraceLogger.end("MixStudioBaseViewModel@9c39.navigateByStatus$1");
        return navigateByStatus;
    }
}
