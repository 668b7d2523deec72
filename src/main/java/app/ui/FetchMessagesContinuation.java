/*
 * Coroutine continuation for GetMsgAroundIndexUseCase.fetchMessages, holding a PullState, the last
 * resumed value and a label. When it is resumed, invokeSuspend stores the value, sets the sign bit
 * of label and calls fetchMessages with null arguments and this object as the continuation.
 * Whatever fetchMessages returns is handed back unchanged. TraceLogger begin and end use the same
 * tag and must stay paired around the call.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgaroundindex.GetMsgByConvAroundIndexUseCase", f = "GetMsgByConvAroundIndexUseCase.kt", l = {178}, m = "fetchMessages")
public final class FetchMessagesContinuation extends SuspendContinuationImpl {
    public PullState pullState;
    public Object result;
    public int label;
    public final GetMsgAroundIndexUseCase useCase;

    public FetchMessagesContinuation(GetMsgAroundIndexUseCase getMsgByConvAroundIndexUseCase, CoroutineContinuation<? super FetchMessagesContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.useCase = getMsgByConvAroundIndexUseCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("GetMsgByConvAroundIndexUseCase@f6a9.fetchMessages$1");
        this.result = value;
        // OR with Integer.MIN_VALUE makes label negative but keeps its low bits, e.g. label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = this.useCase.fetchMessages(null, null, this);
        TraceLogger.end("GetMsgByConvAroundIndexUseCase@f6a9.fetchMessages$1");
        return fetchResult;
    }
}
