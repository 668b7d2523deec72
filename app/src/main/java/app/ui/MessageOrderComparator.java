/*
 * Raw Comparator that puts ChatMessage objects newest first. A higher orderIndex sorts before a
 * lower one, ties are broken by the later createdAt first, and null entries sort after every
 * non-null message.
 */
package app.ui;

import java.util.Comparator;

public final class MessageOrderComparator implements Comparator {
    public MessageOrderComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChatMessage first = (ChatMessage) obj;
        ChatMessage second = (ChatMessage) obj2;
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return 1;
        }
        if (second != null) {
            // The arguments are swapped to get descending order. For example, orderIndex 7 against
            // 4 gives Long.compare(4, 7) = -1, so the message with 7 sorts first.
            int compare = Long.compare(second.getOrderIndex(), first.getOrderIndex());
            return compare != 0 ? compare : Long.compare(second.getCreatedAt(), first.getCreatedAt());
        }
        return -1;
    }
}
