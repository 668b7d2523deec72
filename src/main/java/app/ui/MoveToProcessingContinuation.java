/*
 * Suspended state for ReceiveBuffer.moveToProcessingStateFrom, with a slot for a
 * ReceiveBufferState. Resumption re-enters that method with null, 0 and this continuation and
 * returns whatever it yields.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer", f = "SingleInboxMessageReceiveBuffer.kt", l = {300}, m = "moveToProcessingStateFrom")
public final class MoveToProcessingContinuation extends ContinuationImpl {
    public final ReceiveBuffer buffer;

    public MoveToProcessingContinuation(ReceiveBuffer receiveBuffer, Continuation<? super MoveToProcessingContinuation> continuation) {
        super((Continuation) continuation);
        this.buffer = receiveBuffer;
    }

    // Not set by this class; only the re-entered method can fill it through this object.
    public ReceiveBufferState state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.moveToProcessingStateFrom$1");
        this.result = obj;
        // Only the sign bit is added; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object objMoveToProcessingState = this.buffer.moveToProcessingStateFrom(null, 0, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.moveToProcessingStateFrom$1");
        return objMoveToProcessingState;
    }
}
