/*
 * Holds the resume state for a suspended call on BaseSingleChatNoticeViewModel. When resumed, it
 * records the incoming result, marks its label and re-enters handleChatRequestState with itself as
 * the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel", f = "BaseSingleChatNoticeViewModel.kt", l = 172, m = "addChatRequestTaskIfNotExists")
public final class AddChatRequestTaskContinuation extends SuspendContinuationImpl {
    public ChatNoticeType requestStatus;
    public Object result;
    public int label;
    public final BaseSingleChatNoticeViewModel viewModel;

    public AddChatRequestTaskContinuation(BaseSingleChatNoticeViewModel model, Continuation<? super AddChatRequestTaskContinuation> ks) {
        this.viewModel = model;
        super((Continuation) ks);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseSingleChatNoticeViewModel@e9d5.addChatRequestTaskIfNotExists$2");
        result = o;
        // Sets the top bit of label and keeps the lower bits, so repeated resumes never clear the
        // mark.
        this.label |= 0x80000000;
        // Both request arguments are null here, and whatever the callee returns is handed straight
        // back to the resumer.
        Object o1 = viewModel.handleChatRequestState(null, null, this);
        TraceLogger.end("BaseSingleChatNoticeViewModel@e9d5.addChatRequestTaskIfNotExists$2");
        return o1;
    }
}
