/*
 * Contract for an event store: a room check by item size, counts, flush, destroy, and a query that
 * takes a coroutine continuation.
 */
package app.ui;

public interface EventStorage {
    boolean hasRoomFor(long itemSize);

    int size();

    void destroy();

    void flush();

    int pendingCount();

    Object query(LazyValue6 batchSource, long timestamp, CoroutineContinuation continuation);
}
