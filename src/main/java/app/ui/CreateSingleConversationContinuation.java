/*
 * Resumption object for CreateConversationUseCase.createSingleConversation. invokeSuspend stores
 * the resumed value in data, marks label as resuming and calls createSingleConversation(0, 0L,
 * null, this). It hands back that result as is, whether a value or the suspended marker, with
 * trace begin and end around the call.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {69, 70}, m = "createSingleConversation")
public final class CreateSingleConversationContinuation extends SuspendContinuationImpl {
    public Object savedState;
    public final CreateConversationUseCase useCase;
    public Object data;
    public int label;

    public CreateSingleConversationContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super CreateSingleConversationContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.createSingleConversation$1");

        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.createSingleConversation(0, 0L, null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.createSingleConversation$1");
        return object;
    }
}
