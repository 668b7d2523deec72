/*
 * Walks map nodes forward through next links, while previousOf uses previous links, so a removed
 * end moves back toward start.
 */
package app.ui;

public final class ForwardNodeIterator<K, V> extends SafeIterator<K, V> {
    public ForwardNodeIterator(MapNode<K, V> start, MapNode<K, V> end) {
        super(start, end);
    }

    @Override
    public MapNode<K, V> previousOf(MapNode<K, V> node) {
        return node.previous;
    }

    @Override
    public MapNode<K, V> nextOf(MapNode<K, V> node) {
        return node.next;
    }
}
