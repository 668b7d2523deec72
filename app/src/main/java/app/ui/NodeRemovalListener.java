/*
 * Callback that receives a removed map node; SafeIterator implements it to adjust its cursor.
 */
package app.ui;

public interface NodeRemovalListener<K, V> {
    void onNodeRemoved(MapNode<K, V> entry);
}
