/*
 * Coroutine continuation for GetMsgAroundIndexUseCase.pull, holding a PullState, the last resumed
 * value and a label. On resume, invokeSuspend stores the value, sets the sign bit of label, and
 * calls pull(0, 0, null, 0L, 0L) with this object as the continuation. It returns pull's result
 * unchanged, bracketed by a paired TraceLogger begin and end.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgaroundindex.GetMsgByConvAroundIndexUseCase", f = "GetMsgByConvAroundIndexUseCase.kt", l = {104}, m = "pull")
public final class PullContinuation extends SuspendContinuationImpl {
    public PullState pullState;
    public Object result;
    public int label;
    public final GetMsgAroundIndexUseCase useCase;

    public PullContinuation(GetMsgAroundIndexUseCase getMsgByConvAroundIndexUseCase, CoroutineContinuation<? super PullContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.useCase = getMsgByConvAroundIndexUseCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("GetMsgByConvAroundIndexUseCase@f6a9.pull$1");
        this.result = value;
        // The OR keeps the low bits of label and only sets the sign bit, e.g. label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object pullResult = this.useCase.pull(0, 0, null, 0L, 0L, this);
        TraceLogger.end("GetMsgByConvAroundIndexUseCase@f6a9.pull$1");
        return pullResult;
    }
}
