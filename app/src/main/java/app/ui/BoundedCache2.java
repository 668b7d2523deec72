/*
 * Holds key-value pairs in an AccessOrderLruMap; put locks on this cache instance.
 */
package app.ui;

public final class BoundedCache2<K, V> {
    public final int maxSize = 100;
    public final AccessOrderLruMap map = new AccessOrderLruMap(this, 134);

    public final synchronized void put(K key, V value) {
        this.map.put(key, value);
    }
}
