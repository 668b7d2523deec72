package app.ui;

import java.util.Comparator;

/**
 * Newest first: higher orderIndex first, ties broken by later createdAt, and nulls sorted last.
 */
public final class MessageOrderComparator implements Comparator {
    public MessageOrderComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ChatMessage chatMessage = (ChatMessage) obj;
        ChatMessage chatMessage2 = (ChatMessage) obj2;
        if (chatMessage == chatMessage2) {
            return 0;
        }
        if (chatMessage == null) {
            return 1;
        }
        if (chatMessage2 != null) {
            // Arguments are swapped to sort descending; for example, orderIndex 5 sorts before 3.
            int compare = Long.compare(chatMessage2.getOrderIndex(), chatMessage.getOrderIndex());
            return compare != 0 ? compare : Long.compare(chatMessage2.getCreatedAt(), chatMessage.getCreatedAt());
        }
        return -1;
    }
}
