/*
 * Continuation for the suspending fetchProps call of SinglePropsViewModel. On resume it stores the
 * delivered result, sets the sign bit of label and calls fetchProps again with itself, so the view
 * model can pick up at its saved step. Each re-entry is wrapped in a trace section.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel", f = "SinglePropsViewModel.kt", l = {28, 31}, m = "fetchProps")
public final class FetchPropsContinuation extends SuspendContinuationImpl {
    // Kept on the continuation so it is available again after fetchProps resumes.
    public LifecycleOwner lifecycleOwner;
    public Object result;
    // Step counter read by fetchProps; invokeSuspend sets its sign bit before re-entering.
    public int label;
    public final SinglePropsViewModel viewModel;

    public FetchPropsContinuation(SinglePropsViewModel singlePropsViewModel, CoroutineContinuation<? super FetchPropsContinuation> completion) {
        super(completion);
        this.viewModel = singlePropsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SinglePropsViewModel@2f4.fetchProps$1");
        this.result = result;
        // flags that the suspend call resumes with this continuation
        this.label |= Integer.MIN_VALUE;

        // Passes a null owner; whatever fetchProps returns, including a suspension marker, is
        // handed back unchanged.
        Object fetchProps = this.viewModel.fetchProps((LifecycleOwner) null, this);
        TraceSection.end("SinglePropsViewModel@2f4.fetchProps$1");
        return fetchProps;
    }
}
