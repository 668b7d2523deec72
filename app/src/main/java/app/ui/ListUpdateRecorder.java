/*
 * Records each update from a diff result as a ListChange in the supplied list, with code 1 for
 * inserts, 2 for removes and 3 for changes, and a null payload for the first two. Appending keeps
 * the records in the order the diff result reports them.
 */
package app.ui;

import java.util.List;

public final class ListUpdateRecorder implements ListUpdateCallback {
    public final List<ListChange> changes;

    public final boolean trackChanges;

    public ListUpdateRecorder(List<ListChange> changes, boolean trackChanges) {
        this.changes = changes;
        this.trackChanges = trackChanges;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.changes.add(new ListChange(1, position, count, null));
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves cannot be recorded, so this recorder only works with diff results that report
        // none.
        throw new UnsupportedOperationException("Does not support move");
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.changes.add(new ListChange(2, position, count, null));
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        // When trackChanges is false, change events are dropped and only inserts and removes are
        // kept.
        if (this.trackChanges) {
            this.changes.add(new ListChange(3, position, count, payload));
        }

    }
}
