/*
 * Lets threads block in await until another thread calls signal, which wakes every current waiter
 * under one ReentrantLock. A signal with no waiters is not remembered, so a later await still
 * blocks.
 */
package app.ui;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ConditionSignaler implements Signaler {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = this.lock.newCondition();

    @Override
    public final void signal() {
        this.lock.lock();

        // hasWaiters must be called with the lock held, which is why lock() comes first.
        if (this.lock.hasWaiters(this.condition)) {
            this.condition.signalAll();
        }

        this.lock.unlock();
    }

    @Override
    public final boolean await() {
        try {
            this.lock.lock();
            try {
                this.condition.await();
            } finally {
                this.lock.unlock();
            }
            return true;
        } catch (Throwable e) {
            // Checked exceptions such as InterruptedException are rethrown unwrapped through
            // generic erasure.
            throw rethrow(e);
        }
    }

    // 不声明受检异常地原样重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
