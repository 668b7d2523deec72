/*
 * Coalesces consecutive list updates before passing them to the wrapped callback. Each insert,
 * remove or change either extends the single pending batch or flushes it and starts a new one. A
 * batch is extended only when the update is of the same kind and its range joins the pending
 * range. Moves are never batched and go straight through after a flush. Nothing reaches the
 * wrapped callback until an update that cannot be merged arrives or flush is called, so a caller
 * must call flush after its last update or that batch is never delivered.
 */
package app.ui;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    /**
     * Kind of the pending batch: 0 means none, 1 insert, 2 remove, 3 change, the same codes
     * ListChange records use.
     */
    public int batchType;

    /**
     * Payload of a pending change batch; a later change merges only if it carries this very
     * object.
     */
    public Object batchPayload;

    public int batchStart = -1;

    public int batchCount = -1;

    public final ListUpdateCallback next;

    public BatchingListUpdateCallback(ListUpdateCallback next) {
        this.next = next;
    }

    /**
     * Sends the pending batch, if any, as one call and marks it empty; start and count keep stale
     * values, which are ignored while the kind is 0.
     */
    public final void flush() {
        if (this.batchType != 0) {
            switch (this.batchType) {
                case 1:
                    this.next.onInserted(this.batchStart, this.batchCount);
                    break;
                case 2:
                    this.next.onRemoved(this.batchStart, this.batchCount);
                    break;
                case 3:
                    this.next.onChanged(this.batchStart, this.batchCount, this.batchPayload);
            }

            this.batchPayload = null;
            this.batchType = 0;
        }
    }

    @Override
    public final void onInserted(int position, int count) {
        // Merges only when the new insertion point lies inside the pending range or right at its
        // end. Example: pending insert at 5 count 2, then insert at 6 count 3, gives start 5,
        // count 5; an insert at 8 would flush first.
        if (this.batchType != 1 || position < this.batchStart || position > this.batchStart + this.batchCount) {
            this.flush();
            this.batchStart = position;
            this.batchCount = count;
            this.batchType = 1;
            return;
        }

        this.batchCount += count;
        this.batchStart = Math.min(position, this.batchStart);
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Merges only when the pending start lies between position and position plus count.
        // Example: pending remove at 5 count 2, then remove at 3 count 2: 5 is within 3..5, so the
        // batch becomes start 3, count 4.
        if (this.batchType != 2 || this.batchStart < position || this.batchStart > position + count) {
            this.flush();
            this.batchStart = position;
            this.batchCount = count;
            this.batchType = 2;
            return;
        }

        this.batchCount += count;
        this.batchStart = position;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the wrapped callback seeing updates in the order they arrived.
        this.flush();
        this.next.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // Merge into the pending change batch when the ranges touch and the payload is the same object.
        if (this.batchType == 3) {
            int start = this.batchStart;
            int size = this.batchCount;
            // Both ends must overlap or touch. Example: pending start 4 count 2, then a change at
            // 6 count 3 with the same payload: 6 ≤ 6 and 9 ≥ 4, so start stays 4 and count becomes
            // max(6, 9) − 4 = 5.
            if (position <= start + size) {
                int end = position + count;
                if (end >= start && this.batchPayload == payload) {
                    this.batchStart = Math.min(position, start);
                    this.batchCount = Math.max(size + start, end) - this.batchStart;
                    return;
                }
            }
        }

        this.flush();
        this.batchStart = position;
        this.batchCount = count;
        this.batchPayload = payload;
        this.batchType = 3;
    }
}
