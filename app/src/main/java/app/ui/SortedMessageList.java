/*
 * Keeps messages ordered by descending priority, with equal priorities kept in arrival order, so
 * index 0 holds the highest-priority, earliest-added entry.
 */
package app.ui;

import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class SortedMessageList {
    public final ArrayList<PrioritizedMessage> messages = new ArrayList<>();

    // Inserts after the last entry whose priority is at least the new one
    public final void insert(BaseMessage baseMessage, int priority) {
        int index;
        PrioritizedMessage prioritizedMessage = new PrioritizedMessage(baseMessage, priority);
        if (this.messages.isEmpty()) {
            this.messages.add(prioritizedMessage);
            return;
        }
        // Scans backward from the tail. For example, with priorities [5, 3, 3] a new 3 stops at
        // index 2 and goes in at 3, after the equal ones. A new 9 runs past the start and goes in
        // at index 0.
        int size = this.messages.size() - 1;
        while (true) {
            if (size < 0) {
                index = 0;
                break;
            } else if (ListProtector.get(this.messages, size).priority >= prioritizedMessage.priority) {
                index = size + 1;
                break;
            } else {
                size--;
            }
        }
        ListProtector.add(this.messages, index, prioritizedMessage);
    }
}
