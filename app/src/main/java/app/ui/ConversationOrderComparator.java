/*
 * Orders ChatMessage4 objects in ascending getOrderIndex order; any other argument type throws
 * ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class ConversationOrderComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        ChatMessage4 first = (ChatMessage4) o1;
        ChatMessage4 second = (ChatMessage4) o2;
        // Uses < and == rather than subtracting indexes, so large gaps cannot flip the sign.
        if (first.getOrderIndex() < second.getOrderIndex()) {
            return -1;
        }
        if (first.getOrderIndex() == second.getOrderIndex()) {
            return 0;
        }
        return 1;
    }
}
