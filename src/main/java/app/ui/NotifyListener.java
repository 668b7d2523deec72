/*
 * Callbacks reporting positional changes to a list of notification items: removal, showing with a
 * conflict status, and updates.
 */
package app.ui;

import java.util.List;

public interface NotifyListener {
    void onItemRemoved(int position);

    void onItemShown(int position, int count, NotifyItem newItem, ConflictStatus conflictStatus, boolean animated);

    void onItemsUpdated(int position, List<String> removedList);
}
