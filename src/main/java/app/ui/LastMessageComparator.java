/*
 * Orders conversations by the index of their last shown message.
 */
package app.ui;

import java.util.Comparator;

public final class LastMessageComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        ChatMessage lastShowMessage = ((Conversation) t2).getLastShowMessage();
        Long index = lastShowMessage != null ? lastShowMessage.getIndex() : 0L;
        ChatMessage lastShowMessage2 = ((Conversation) t).getLastShowMessage();
        // t2 and t are swapped, reversing compareLongs's order; a conversation with no last shown
        // message counts as index 0.
        return CompareUtils.compareLongs(index, lastShowMessage2 != null ? lastShowMessage2.getIndex() : 0L);
    }
}
