/*
 * Continuation tied to CreateConversationUseCase; on resumption it saves the delivered value in
 * result, flags label and re-enters sendCreateRequest with a null first argument and itself,
 * returning that result unwrapped, even the suspended marker.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {481}, m = "doNetworkRequest")
public final class DoNetworkRequestContinuation extends SuspendContinuationImpl {
    public final CreateConversationUseCase useCase;
    public Object result;
    public int label;

    public DoNetworkRequestContinuation(CreateConversationUseCase useCase, CoroutineContinuation<? super DoNetworkRequestContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("CreateConversationUseCase@7f7c.doNetworkRequest$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Unlike the boxed variants in this package, the value here is returned without Result2
        // wrapping.
        Object object = useCase.sendCreateRequest(null, this);
        TraceLogger.end("CreateConversationUseCase@7f7c.doNetworkRequest$1");
        return object;
    }
}
