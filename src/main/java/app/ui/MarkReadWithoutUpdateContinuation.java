/*
 * Continuation for markConversationReadWithoutLocalUpdate that carries savedState and a
 * Conversation3 across suspension. Resuming it stores the delivered value in data, flags label and
 * re-enters markConversationReadWithoutLocalUpdate with a null first argument and itself. It
 * returns that result untouched, suspended marker included.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = {140}, m = "markConversationReadWithoutLocalUpdate")
public final class MarkReadWithoutUpdateContinuation extends SuspendContinuationImpl {
    public Object savedState;
    // Conversation kept on this object while the call is suspended.
    public Conversation3 conversation;
    public Object data;
    public final MarkConversationReadUseCase useCase;
    public int label;

    public MarkReadWithoutUpdateContinuation(MarkConversationReadUseCase useCase, CoroutineContinuation<? super MarkReadWithoutUpdateContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MarkConversationReadUseCase@1841.markConversationReadWithoutLocalUpdate$1");
        this.data = $result;
        this.label |= Integer.MIN_VALUE;
        Object obj3 = useCase.markConversationReadWithoutLocalUpdate(null, this);
        TraceLogger.end("MarkConversationReadUseCase@1841.markConversationReadWithoutLocalUpdate$1");
        return obj3;
    }
}
