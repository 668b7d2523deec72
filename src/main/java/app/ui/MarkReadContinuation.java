/*
 * Continuation for MarkConversationReadUseCase.markConversationRead. On resumption it saves the
 * value, flags label and calls markConversationRead(null, null, this). When that suspends, the
 * marker goes back as is; otherwise the value is wrapped with Result2.box. Both exits end the
 * trace section begun at entry.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = {59}, m = "markConversationRead-0E7RQCE")
public final class MarkReadContinuation extends SuspendContinuationImpl {
    public final MarkConversationReadUseCase useCase;
    public Object result;
    public int label;

    public MarkReadContinuation(MarkConversationReadUseCase useCase, CoroutineContinuation<? super MarkReadContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MarkConversationReadUseCase@1841.markConversationRead$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.markConversationRead(null, null, this);
        // Identity check against the shared suspended marker; only a finished result is boxed.
        if (object == CoroutineMarkers.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("MarkConversationReadUseCase@1841.markConversationRead$1");
            return object;
        }
        Result2 box = Result2.box(object);
        TraceLogger.end("MarkConversationReadUseCase@1841.markConversationRead$1");
        return box;
    }
}
