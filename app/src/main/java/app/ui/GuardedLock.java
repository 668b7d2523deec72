/*
 * Pairs a ReentrantLock with a ConditionWrapper on that lock, and runs a callback while holding
 * the lock, passing it the condition.
 */
package app.ui;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

/**
 * A lock with lambda-based guard execution
 */
public final class GuardedLock {
    public final ReentrantLock lock = new ReentrantLock();
    public final ConditionWrapper condition = new ConditionWrapper(lock.newCondition());

    public final void withLock(Function1 action) {
        lock.lock();
        try {
            // The callback gets the wrapper, so it can await or signalAll while the lock is held;
            // the finally block unlocks even if the callback throws.
            action.invoke(condition);
        } finally {
            lock.unlock();
        }
    }
}
