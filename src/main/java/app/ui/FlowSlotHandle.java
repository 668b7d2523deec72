/*
 * A disposable handle for a waiting emission stored in an EventFlow2 buffer. dispose() takes the
 * flow's lock and clears the buffer slot, but only if that slot still holds this handle, and then
 * lets the flow trim its buffer.
 */
package app.ui;

import kotlin.Unit;

public final class FlowSlotHandle implements DisposableHandle {
    public final EventFlow2<?> flow;
    public final long index;
    public final Object token;
    public final Continuation<Unit> continuation;

    public FlowSlotHandle(EventFlow2 flow, long index, Object token, CancellableContinuation2 continuation) {
        this.flow = flow;
        this.index = index;
        this.token = token;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        EventFlow2<?> eventFlowImpl = this.flow;
        synchronized (eventFlowImpl) {
            // Only indices at or beyond the buffer end are handled; otherwise the lock is released
            // with no change.
            if (this.index >= eventFlowImpl.getBufferEndIndex()) {
                Object[] buffer = eventFlowImpl.buffer;
                int i = (int) this.index;
                // Masking with length minus one wraps the index; e.g. length 8 and index 10 read
                // slot 2. A slot that holds something else means the entry has already gone.
                if (buffer[(buffer.length - 1) & i] != this) {
                    return;
                }
                NoValueType noValue = ChannelFactory2.EMPTY;
                // Putting the EMPTY marker in place of the handle lets trimBuffer discard it.
                buffer[i & (buffer.length - 1)] = noValue;
                eventFlowImpl.trimBuffer();
                return;
            }
        }
    }
}
