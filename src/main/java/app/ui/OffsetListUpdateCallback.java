/*
 * Adds a fixed offset to every position before passing an update to the target callback, leaving
 * counts and payloads as they are. Example: with offset 3, onInserted(0, 2) reaches the target as
 * onInserted(3, 2), and onMoved(1, 4) as onMoved(4, 7).
 */
package app.ui;

public final class OffsetListUpdateCallback implements ListUpdateCallback {
    public final int offset;

    public final ListUpdateCallback target;

    /**
     * The argument is stored as a ListUpdateCallback, so AdapterUpdateCallback must be one; a
     * negative offset shifts positions down.
     */
    public OffsetListUpdateCallback(int offset, AdapterUpdateCallback callback) {
        this.offset = offset;
        this.target = callback;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.target.onInserted(position + this.offset, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        ListUpdateCallback callback = this.target;
        int shift = this.offset;
        callback.onMoved(fromPosition + shift, toPosition + shift);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.target.onRemoved(position + this.offset, count);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        this.target.onChanged(position + this.offset, count, payload);
    }
}
