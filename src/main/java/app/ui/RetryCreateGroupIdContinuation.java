/*
 * Continuation that keeps conversation, conversationId, request and retried across suspension. On
 * resumption it re-enters CreateConversationUseCase.checkConversationExists with 0L, null and
 * itself, and returns that call's result unchanged after closing the trace section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {146, 166, 168}, m = "retryCreateGroupConversationWithId")
public final class RetryCreateGroupIdContinuation extends SuspendContinuationImpl {
    public final CreateConversationUseCase useCase;
    public Object conversation;
    public long conversationId;
    public Object request;
    public Object result;
    public int label;
    public boolean retried;

    public RetryCreateGroupIdContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super RetryCreateGroupIdContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.retryCreateGroupConversationWithId$1");
        this.result = $result;
        // Setting the sign bit on label tells the callee that it is resuming, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object checkConversationExists = useCase.checkConversationExists(0L, null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.retryCreateGroupConversationWithId$1");
        return checkConversationExists;
    }
}
