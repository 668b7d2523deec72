/*
 * Limits how many tasks sent through execute are running on the wrapped executor at any time.
 * execute either starts a task at once, taking one slot from availableThreads, or adds it to
 * pendingTasks. startTask wraps each task in a LimitedTaskRunnable, which gives the slot back and
 * calls drainPendingTasks when the task ends. The submit, invokeAll and invokeAny methods pass
 * straight to the delegate and use no slots.
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

// Runs at most the given number of tasks on the delegate at once; further tasks wait in a queue.
public final class LimitedExecutorService implements ExecutorService {
    public final ExecutorService delegate;

    /**
     * FIFO of tasks waiting for a slot; this class only reads or changes it inside synchronized
     * methods.
     */
    public final Queue<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Count of free slots. It is atomic because LimitedTaskRunnable increments it without holding
     * this object's lock.
     */
    public final AtomicInteger availableThreads;

    public LimitedExecutorService(ExecutorService service, int i) {
        this.delegate = service;
        // With a limit of zero, execute would queue every task and drainPendingTasks would never
        // start one, so the constructor rejects it.
        if (i <= 0) {
            "thread size must be bigger than 0".toString();
            throw new IllegalArgumentException("thread size must be bigger than 0");
        }
        this.availableThreads = new AtomicInteger(i);
    }

    /**
     * Starts one queued task, then recurses, until the queue is empty or no slot is left. Example:
     * with 2 free slots and 3 queued tasks, two start and one stays queued.
     */
    public final synchronized void drainPendingTasks() {
        if (!this.pendingTasks.isEmpty()) {
            if (this.availableThreads.get() == 0) {
                return;
            }
            Runnable runnable = this.pendingTasks.poll();
            if (runnable != null) {
                startTask(runnable);
                drainPendingTasks();
                return;
            }
        }
    }

    /**
     * Takes the slot before handing the task to the delegate; callers check first that a slot is
     * free.
     */
    public final synchronized void startTask(Runnable runnable) {
        this.availableThreads.decrementAndGet();
        this.delegate.execute(new LimitedTaskRunnable(runnable, this));
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        // Both branches run under the lock. The drain after queueing picks up a slot that a
        // finishing task released after the check above.
        if (this.availableThreads.get() > 0) {
            startTask(runnable);
        } else {
            this.pendingTasks.add(runnable);
            drainPendingTasks();
        }
    }

    /**
     * Like submit, these go straight to the delegate and ignore the slot limit.
     */
    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit)
            throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException,
            ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        // Returns only the delegate's unstarted tasks, not those still waiting in pendingTasks.
        return this.delegate.shutdownNow();
    }

    /**
     * Tasks submitted here run outside the limit and never touch availableThreads.
     */
    @Override
    public final Future<?> submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final <T> Future<T> submit(Runnable runnable, T t) {
        return this.delegate.submit(runnable, t);
    }

    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }
}
