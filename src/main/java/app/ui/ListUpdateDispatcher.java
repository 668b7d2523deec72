/*
 * Replays a batch of list edits, held in parallel index arrays, onto the adapter's notify methods.
 * Callers fill the arrays and then call dispatchUpdates. It applies changes, moves, removals and
 * insertions in that order, and a null array skips its step.
 */
package app.ui;

import com.zenlafen.react.bridge.ReadableArray;

public final class ListUpdateDispatcher {

    public final ListContainerAdapter adapter;
    public ReadableArray changedIndices;
    public ReadableArray changedPayloads;
    public ReadableArray insertedIndices;
    public ReadableArray movedFrom;
    public ReadableArray movedTo;
    public ReadableArray removedIndices;

    public ListUpdateDispatcher(ListContainerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns false for a null array and for an empty one alike.
     */
    public static boolean isNonEmpty(ReadableArray readableArray) {
        return readableArray != null && readableArray.size() > 0;
    }

    public final void dispatchUpdates() {
        if (this.changedIndices != null) {
            for (int i = 0; i < this.changedIndices.size(); i++) {
                // changedPayloads is read at the same position as changedIndices, so it must be at
                // least as long; each payload is boxed as an Integer.
                this.adapter.notifyItemChanged(this.changedIndices.getInt(i), Integer.valueOf(this.changedPayloads.getInt(i)));
            }
        }
        if (this.movedFrom != null) {
            for (int i2 = 0; i2 < this.movedFrom.size(); i2++) {
                // movedTo is paired with movedFrom by position and must be at least as long.
                this.adapter.notifyItemMoved(this.movedFrom.getInt(i2), this.movedTo.getInt(i2));
            }
        }
        if (this.removedIndices != null) {
            // Removed from the end so earlier indices stay valid
            for (int size = this.removedIndices.size() - 1; size >= 0; size--) {
                this.adapter.notifyItemRemoved(this.removedIndices.getInt(size));
            }
        }
        if (this.insertedIndices != null) {
            for (int i3 = 0; i3 < this.insertedIndices.size(); i3++) {
                this.adapter.notifyItemInserted(this.insertedIndices.getInt(i3));
            }
        }
    }
}
