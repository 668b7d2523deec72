/*
 * Suspended state for ReceiveBuffer.processGetMsgByUserItem. On resumption it re-enters that
 * method and, unless the method suspends again, wraps its return value in a Result before handing
 * it back.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer", f = "SingleInboxMessageReceiveBuffer.kt", l = {214}, m = "processGetMsgByUserItem-gIAlu-s")
public final class ProcessGetMsgContinuation extends ContinuationImpl {
    public final ReceiveBuffer buffer;

    public ProcessGetMsgContinuation(ReceiveBuffer receiveBuffer, Continuation<? super ProcessGetMsgContinuation> continuation) {
        super((Continuation) continuation);
        this.buffer = receiveBuffer;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object processResult;
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.processGetMsgByUserItem$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        processResult = this.buffer.processGetMsgByUserItem(null, this);
        // The suspension marker must pass through unwrapped so the caller sees a suspension and
        // not a completed Result.
        if (processResult == IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processGetMsgByUserItem$1");
            return processResult;
        }
        // Any other return value x comes back as a boxed Result holding x; TraceLogger.end runs on
        // both paths.
        Result boxedResult = Result.box_impl(processResult);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processGetMsgByUserItem$1");
        return boxedResult;
    }
}
