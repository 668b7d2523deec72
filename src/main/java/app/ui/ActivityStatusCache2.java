/*
 * Keeps a process-wide map of cached activity-status entries keyed by string, guarded by a
 * read-write lock. ImPrivacyResolver reads entries under the read lock, and removeCacheEntry
 * deletes one under the write lock.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ActivityStatusCache2 {
    public static final ConcurrentHashMap<String, CacheData4> cache = new ConcurrentHashMap<>();
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

    public static void removeCacheEntry(String str) {
        ReentrantReadWriteLock reentrantReadWriteLock = cacheLock;
        boolean z = false;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // Read locks are released only when this thread holds no write lock; a thread that is
        // already writing takes the write lock again reentrantly.
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            z = true;
        }
        int i = 0;
        // Read locks held by this thread are released first, since the write lock cannot be taken over them.
        if (z) {
            int readHoldCount = reentrantReadWriteLock.getReadHoldCount();
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.unlock();
            }
            i = readHoldCount;
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            cache.remove(str);
        } catch (Throwable th) {
            // On failure the same number of read locks is taken back before the write lock is
            // released and the error is rethrown, so the caller's read holds survive.
            for (int i4 = 0; i4 < i; i4++) {
                readLock.lock();
            }
            writeLock.unlock();
            throw th;
        }
        // This restores the caller's read hold count; for example, a caller holding 2 read locks
        // has 2 again after the removal.
        for (int i3 = 0; i3 < i; i3++) {
            readLock.lock();
        }
        writeLock.unlock();
    }
}
