/*
 * Key-value cache contract with lookup, insert, full clear and a long entry count.
 */
package app.ui;

public interface ContactsCacheStore<K, V> {
    V get(Object key);

    void put(K key, V value);

    void clear();

    long size();
}
