/*
 * Continuation for CreateConversationUseCase.createGroupConversation, with savedState kept across
 * suspension. When resumed, invokeSuspend records the delivered value in data and flags label. It
 * then re-enters createGroupConversation with itself as the last argument and zero or null for all
 * the others, returning that call's result inside a trace section.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {119, 121, 125, 127}, m = "createGroupConversation")
public final class CreateGroupConversationContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public final CreateConversationUseCase useCase;
    public Object data;
    public int label;

    public CreateGroupConversationContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super CreateGroupConversationContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.createGroupConversation$1");

        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.createGroupConversation(0, null, null, null, null, null, null, null, null, null, null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.createGroupConversation$1");
        return object;
    }
}
