/*
 * Generic free list: acquire polls a queued object and passes it through the subclass's
 * resetInstance, or calls createInstance when the queue is empty. Nothing here adds objects or
 * checks maxSize; callers such as recycleMatrix offer into pool directly.
 */
package app.ui;

import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public abstract class ObjectPool8<T> {
    public final int maxSize = 16;
    public final Queue<T> pool = new LinkedList();

    public abstract T createInstance();

    public abstract T resetInstance(T t);

    public final T acquire() {
        if (this.pool.size() == 0) {
            return createInstance();
        }
        try {
            return resetInstance(this.pool.poll());
        } catch (NoSuchElementException unused) {
            return createInstance();
        }
    }
}
