/*
 * Backs AbstractLock with one ReentrantReadWriteLock and maps integer lock modes onto its read and
 * write halves. Both halves come from the same lock, so readers share access while a writer shuts
 * out everyone else. The try methods cover only the read side.
 */
package app.ui;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLockAdapter extends AbstractLock {
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final ReentrantReadWriteLock.WriteLock writeLock;

    public ReadWriteLockAdapter(int i) {
        // The argument goes to AbstractLock unchanged; this class does not use it.
        super(i);
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
    }

    // Mode 1 takes the read lock, mode 2 the write lock.
    @Override // app.ui.AbstractLock
    public final void lockMode(int mode) {
        if (mode == 1) {
            this.readLock.lock();
        } else if (mode == 2) {
            this.writeLock.lock();
        }
    }

    @Override // app.ui.AbstractLock
    public final boolean tryLockRead() {
        // Returns at once, with false when another thread holds the write lock.
        return this.readLock.tryLock();
    }

    @Override // app.ui.AbstractLock
    public final boolean tryLockReadTimed(long timeout, java.util.concurrent.TimeUnit timeUnit) throws InterruptedException {
        // Waits up to the timeout and returns false if it runs out; it throws if the thread is
        // interrupted while waiting.
        return this.readLock.tryLock(timeout, timeUnit);
    }

    @Override // app.ui.AbstractLock
    public final void unlockMode(int mode) {
        // This must be called with the same mode used to lock. Other modes do nothing, and
        // unlocking a half that this thread does not hold throws IllegalMonitorStateException.
        if (mode == 1) {
            this.readLock.unlock();
        } else if (mode == 2) {
            this.writeLock.unlock();
        }
    }
}
