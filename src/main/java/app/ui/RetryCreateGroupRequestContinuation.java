/*
 * Continuation that, when resumed, stores the value in result, flags label and calls
 * CreateConversationUseCase.createConversation(null, null, this). It returns that result
 * unchanged, suspended marker included, inside a trace section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {199}, m = "retryCreateGroupConversationWithRequest")
public final class RetryCreateGroupRequestContinuation extends SuspendContinuationImpl {
    public final CreateConversationUseCase useCase;
    // Holds the last value delivered to invokeSuspend.
    public Object result;
    public int label;

    public RetryCreateGroupRequestContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super RetryCreateGroupRequestContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.retryCreateGroupConversationWithRequest$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.createConversation(null, null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.retryCreateGroupConversationWithRequest$1");
        return object;
    }
}
