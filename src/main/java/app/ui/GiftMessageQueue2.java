/*
 * Keeps gift messages in a priority queue so dequeue returns the highest-priority message under
 * the comparator, or null when empty. Iterating getMessages gives no sorted order.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.AbstractCollection;
import java.util.PriorityQueue;

/**
 * Gift messages ordered by {@link GiftMessageComparator#COMPARATOR}.
 */
public final class GiftMessageQueue2 extends GiftMessageQueue {
    /**
     * 1000 is only the initial capacity; the queue grows past it.
     */
    public final PriorityQueue<GiftMessage> queue = new PriorityQueue<>(1000,
            GiftMessageComparator.COMPARATOR);

    @Override
    public final AbstractCollection getMessages() {
        return queue;
    }

    @Override
    public final void enqueue(GiftMessage msg) {
        queue.offer(msg);
    }

    @Override
    public final GiftMessage dequeue(boolean ignored) {
        // The flag is not used; poll returns null when the queue is empty.
        return queue.poll();
    }

}
