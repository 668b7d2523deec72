/*
 * Insertion-ordered map that holds one ReentrantLock around get, put, putAll and remove, and can
 * cap how many entries it keeps. After each insertion LinkedHashMap asks removeEldestEntry, which
 * evicts the oldest entry once the count passes maxSize. keySet, entrySet and values pass through
 * to the superclass views by way of the getKeys, getEntries and getValues helpers.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SynchronizedLinkedMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Each instance owns its own lock, taken by every method here that calls lock().
     */
    public final Lock lock;
    public final int maxSize;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // The raw cast turns the Object-typed helper result back into the generic entry view.
        return (Set) getEntries();
    }

    public Set<Map.Entry<Object, Object>> getEntries() {
        return (Set) super.entrySet();
    }

    public Set<Object> getKeys() {
        return (Set) super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return (Collection) super.values();
    }

    @Override
    public final Set<K> keySet() {
        return (Set) getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<V> values() {
        return (Collection) getValues();
    }

    /**
     * Integer.MAX_VALUE here means removeEldestEntry never evicts.
     */
    public SynchronizedLinkedMap() {
        this(Integer.MAX_VALUE);
    }

    @Override
    public V get(Object key) {
        try {
            this.lock.lock();
            return super.get(key);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        try {
            this.lock.lock();
            super.putAll(map);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public V remove(Object key) {
        try {
            this.lock.lock();
            return super.remove(key);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<K, V> entry) {
        // With maxSize 2, a third distinct put makes size() 3, so this returns true and the
        // first-inserted entry is removed.
        if (this.maxSize == Integer.MAX_VALUE || size() <= this.maxSize) {
            return false;
        }
        return true;
    }

    public SynchronizedLinkedMap(int maxSize) {
        this.maxSize = maxSize;
        this.lock = new ReentrantLock();
    }

    @Override
    public V put(K key, V value) {
        try {
            this.lock.lock();
            return super.put(key, value);
        } finally {
            this.lock.unlock();
        }
    }
}
