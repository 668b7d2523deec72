/*
 * Doubly linked map entry: key and value are fixed at construction, and next and previous are
 * public links that the node iterators follow. setValue always throws.
 */
package app.ui;

import java.util.Map;

public final class MapNode<K, V> implements Map.Entry<K, V>{
    public final K key;
    public final V value;

    public MapNode<K, V> next;
    public MapNode<K, V> previous;

    public MapNode(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(key);
        sb.append("=");
        sb.append(value);
        return StringBuilderUtils.build(sb);
    }

    /**
     * Two nodes are equal when their keys and values are equal, whatever their links; only MapNode
     * instances can match.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MapNode)) {
            return false;
        }

        MapNode<?, ?> oldNode = ((MapNode<?, ?>) obj);
        return ((key.equals(oldNode.key)) && (value.equals(oldNode.value)));
    }

    public int hashCode() {
        // XOR of the key and value hashes keeps hashCode consistent with equals, because equal
        // nodes have equal keys and values.
        return key.hashCode() ^ value.hashCode();
    }
}
