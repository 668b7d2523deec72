/*
 * Insertion-ordered map that holds one ReentrantLock around get, put, putAll, remove, clear and
 * values, and can cap how many entries it keeps. The cap uses LinkedHashMap's removeEldestEntry
 * hook, which the superclass checks after each insertion, so the oldest entry is dropped once the
 * count passes maxSize. The public entrySet, keySet and values views go through the getEntries,
 * getKeys and getValues helpers, which return the superclass views.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class BoundedLockedLinkedMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * One lock per map instance, taken by every method here that calls lock().
     */
    public final Lock lock;
    public final int maxSize;

    @Override
    public void clear() {
        try {
            this.lock.lock();
            super.clear();
        } finally {
            this.lock.unlock();
        }
    }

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

    public Collection<V> getValues() {
        try {
            this.lock.lock();
            // The lock covers only fetching the view; the returned collection is the superclass
            // view, which reflects later changes to the map.
            return super.values();
        } finally {
            this.lock.unlock();
        }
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
        return getValues();
    }

    /**
     * The no-argument form passes Integer.MAX_VALUE, which removeEldestEntry treats as no limit.
     */
    public BoundedLockedLinkedMap() {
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
        // With maxSize 3, the fourth put makes size() 4, so this returns true and the eldest entry
        // is evicted, leaving 3; MAX_VALUE never evicts.
        if (this.maxSize == Integer.MAX_VALUE || size() <= this.maxSize) {
            return false;
        }
        return true;
    }

    public BoundedLockedLinkedMap(int maxSize) {
        this.maxSize = maxSize;
        this.lock = new ReentrantLock();
    }

    @Override
    public V put(K k, V v) {
        try {
            this.lock.lock();
            return super.put(k, v);
        } finally {
            this.lock.unlock();
        }
    }
}
