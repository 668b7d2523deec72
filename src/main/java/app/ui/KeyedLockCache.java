/*
 * Wraps a KeyedLockMap that is built with this cache; removal is synchronized on the cache object.
 */
package app.ui;

public final class KeyedLockCache<K, V> {

    public final KeyedLockMap map = new KeyedLockMap(this);

    public final synchronized V remove(K k) {
        return (V) this.map.remove(k);
    }
}
