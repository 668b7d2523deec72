/*
 * Wraps a size-bounded LRU map in a read-write lock, so several threads can read at once while
 * each write holds the lock alone.
 */
package app.ui;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockedLruCache<K, V> {
    public final SizedLruMap<K, V> cache;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public LockedLruCache(int i) {
        this.cache = new SizedLruMap<>(i);
    }

    public final V get(K k) {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            return this.cache.get(k);
        } finally {
            // Unlocking in finally releases the lock even if the lookup throws.
            readLock.unlock();
        }
    }

    /**
     * The casts are unchecked, so matching K and V is left to the caller.
     */
    public final void put(Object k, Object v) {
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            this.cache.put((K) k, (V) v);
        } finally {
            writeLock.unlock();
        }
    }
}
