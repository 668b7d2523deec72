/*
 * Abstract base for a resource tied to a LinkMicCallbackBase, whose subclass cleanup in release()
 * runs when close() brings the reference count to zero.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RefCountedResource implements AutoCloseable {
    public final LinkMicCallbackBase parent;
    public final AtomicBoolean closed;
    public final AtomicLong refCount;

    public abstract void release();

    public RefCountedResource(LinkMicCallbackBase linkMicCallbackBase) {
        this.parent = linkMicCallbackBase;
        this.closed = new AtomicBoolean(false);
        // Starts with one reference, held by whoever created the object.
        this.refCount = new AtomicLong(1);
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first close decrement, so later calls do nothing; with the
        // starting count of 1 this goes 1 to 0 and runs release once.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            release();
        }
    }
}
