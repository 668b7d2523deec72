/*
 * Orders ConversationEntry2 items by descending sort order. Both arguments are cast, so any other
 * element type throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class ConversationSortOrderComparator<T> implements Comparator {
    public static final ConversationSortOrderComparator INSTANCE = new ConversationSortOrderComparator<>();

    @Override
    public final int compare(Object t, Object t2) {
        ConversationEntry2 first = (ConversationEntry2) t;
        // The first value is subtracted from the second, so larger orders come first: orders 5 and
        // 9 give diff 4, and compare returns 1.
        long diff = ((ConversationEntry2) t2).conversation.getSortOrder() - first.conversation.getSortOrder();
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }
}
