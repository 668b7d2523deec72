/*
 * Suspended state for ReceiveBuffer.recordErrorCursorOrSkip. Resuming records the value in result,
 * then re-enters the method with 0L, 0L, null and this continuation and returns what it gives.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer", f = "SingleInboxMessageReceiveBuffer.kt", l = {1360}, m = "recordErrorCursorOrSkip")
public final class RecordErrorCursorContinuation extends ContinuationImpl {
    public final ReceiveBuffer buffer;

    public RecordErrorCursorContinuation(ReceiveBuffer receiveBuffer, Continuation<? super RecordErrorCursorContinuation> continuation) {
        super((Continuation) continuation);
        this.buffer = receiveBuffer;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.recordErrorCursorOrSkip$1");
        this.result = obj;
        // Sets the sign bit and leaves the lower bits; label 0 becomes Integer.MIN_VALUE itself.
        this.label |= Integer.MIN_VALUE;
        Object objRecordErrorCursorOrSkip = this.buffer.recordErrorCursorOrSkip(0L, 0L, null, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.recordErrorCursorOrSkip$1");
        return objRecordErrorCursorOrSkip;
    }
}
