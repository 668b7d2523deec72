/*
 * Immutable holder of a payload with an int index and count. The constructor takes index, count,
 * payload in that order.
 */
package app.ui;

public final class IndexedPayload {
    public final Object payload;
    public final int index;
    public final int count;

    public IndexedPayload(int index, int count, Object payload) {
        this.payload = payload;
        this.index = index;
        this.count = count;
    }
}
