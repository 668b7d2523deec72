/*
 * Generic holder of a deque capped at five elements, whose string form is the deque's contents.
 */
package app.ui;

import java.util.concurrent.LinkedBlockingDeque;

public final class NullPointRecordQueue<T> {
    public final LinkedBlockingDeque<T> queue = new LinkedBlockingDeque<>(5);

    @Override
    public final String toString() {
        return this.queue.toString();
    }
}
