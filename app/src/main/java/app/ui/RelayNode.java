/*
 * Chunked queue storage for SerializedRelay: five-slot arrays linked through slot four, with count
 * tracking the tail chunk.
 */
package app.ui;

public final class RelayNode<T> {
    public int count;
    public final Object[] head = new Object[5];
    public Object[] tail = this.head;
}
