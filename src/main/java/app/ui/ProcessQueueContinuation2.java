/*
 * Suspended state for ReceiveBuffer.processQueueAndNotify, keeping a buffer state, two object
 * slots and two int slots across suspensions. Resumption calls that method again with null and
 * this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer", f = "SingleInboxMessageReceiveBuffer.kt", l = {1645, 327, 1655, 335, 363, 378}, m = "processQueueAndNotify")
public final class ProcessQueueContinuation2 extends ContinuationImpl {
    public ReceiveBufferState state;
    public Object firstValue;
    public Object secondValue;
    public int firstInt;
    public int secondInt;
    public int label;
    // The buffer re-entered on every resumption; fixed at construction.
    public final ReceiveBuffer buffer;

    public ProcessQueueContinuation2(ReceiveBuffer receiveBuffer, Continuation<? super ProcessQueueContinuation2> continuation) {
        super((Continuation) continuation);
        this.buffer = receiveBuffer;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.processQueueAndNotify$1");
        this.result = obj;
        // Adds only the sign bit; label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object objProcessQueueAndNotify = this.buffer.processQueueAndNotify(null, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.processQueueAndNotify$1");
        return objProcessQueueAndNotify;
    }
}
