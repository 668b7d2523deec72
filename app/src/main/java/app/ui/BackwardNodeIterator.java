/*
 * Walks map nodes backward through previous links, while previousOf uses next links, so a removed
 * end moves back toward start.
 */
package app.ui;

public final class BackwardNodeIterator<K, V> extends SafeIterator<K, V> {
    public BackwardNodeIterator(MapNode<K, V> start, MapNode<K, V> end) {
        super(start, end);
    }

    @Override
    public MapNode<K, V> previousOf(MapNode<K, V> node) {
        return node.next;
    }

    @Override
    public MapNode<K, V> nextOf(MapNode<K, V> node) {
        return node.previous;
    }
}
