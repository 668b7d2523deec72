/*
 * Forwards a diff result to a list update callback in two passes. A ListUpdateRecorder first
 * captures every insert, remove and change, keeping changes only when trackChange is true. The
 * recorded list is then replayed onto the callback. Because record positions are edited during
 * replay, the list is local and each record is sent once. A diff result that reports moves makes
 * the recorder throw.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class ListChangeDispatcher {

    public static final void dispatchUpdates(DiffResult diffResult, ListUpdateCallback updateCallback, boolean trackChange) {
        ArrayList<ListChange> changes = new ArrayList<>();
        diffResult.dispatchTo(new ListUpdateRecorder(changes, trackChange));

        // Replays the recorded changes from last to first, shifting the positions of the earlier ones.
        for (int i = changes.size() - 1; i > -1; --i) {
            ListChange listChange = ListProtector.get(changes, i);
            int index = 0;
            switch (listChange.type) {
                case 1:
                    updateCallback.onInserted(listChange.position, listChange.count);

                    // Only records that sit before the current one in the list are adjusted; the
                    // loop stops on reaching it.
                    for (int size = changes.size(); index < size; ++index) {
                        ListChange change = ListProtector.get(changes, index);
                        if (change == listChange) {
                            break;
                        }

                        // Waiting records at or after the insertion point move right by the
                        // inserted count. Example: records [remove at 6 count 1, insert at 2 count
                        // 3]; replaying the insert shifts the remove to 9, which is then sent as
                        // onRemoved(9, 1).
                        if (listChange.position <= change.position) {
                            change.position += listChange.count;
                        }
                    }
                    break;
                case 2:
                    updateCallback.onRemoved(listChange.position, listChange.count);

                    for (int size = changes.size(); index < size; ++index) {
                        ListChange change = ListProtector.get(changes, index);
                        if (change == listChange) {
                            break;
                        }

                        // Strictly greater: a waiting record that starts exactly at the removal
                        // point keeps its position, while later ones move left by the removed
                        // count.
                        if (listChange.position < change.position) {
                            change.position -= listChange.count;
                        }
                    }
                    break;
                case 3:
                    // Change records shift nothing, since they leave the item count as it is.
                    updateCallback.onChanged(listChange.position, listChange.count, listChange.payload);
            }
        }

    }
}
