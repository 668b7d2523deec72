/*
 * Continuation for CreateConversationUseCase.resendPendingMessages, with savedState kept across
 * suspension. Resuming records the value in data, marks label and calls
 * resendPendingMessages(null, this). It passes the result straight back whether the call finished
 * or suspended again, and the trace section opens and closes around that single call.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {452, 467}, m = "resendPendingOrFailedMessages$core_release")
public final class ResendPendingContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public final CreateConversationUseCase useCase;
    public Object data;
    public int label;

    public ResendPendingContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super ResendPendingContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.resendPendingOrFailedMessages$1");

        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        Object resendPendingMessages = useCase.resendPendingMessages(null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.resendPendingOrFailedMessages$1");
        return resendPendingMessages;
    }
}
