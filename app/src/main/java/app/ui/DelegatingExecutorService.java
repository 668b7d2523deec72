/*
 * Wraps another ExecutorService and forwards each call to it except the two shutdown methods,
 * which leave the delegate running. Task execution, submission, invokeAll, invokeAny, awaiting and
 * status queries all pass straight through. Code that shuts down the executors it is given can
 * therefore hold this wrapper without stopping the delegate behind it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    public final ExecutorService delegate;
    public static final int FLAG = 0;
    
    public DelegatingExecutorService(ExecutorService delegate) {
        // The delegate is stored as given; a null value is accepted here and only fails, with a
        // NullPointerException, on the first forwarded call.
        this.delegate = delegate;
    }
    
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Since shutdown on this wrapper never reaches the delegate, this only returns true once
        // the delegate was shut down through another reference; otherwise it waits out the timeout
        // and returns false.
        return delegate.awaitTermination(timeout, unit);
    }
    
    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
    
    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }
    
    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }
    
    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }
    
    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }
    
    @Override
    public boolean isShutdown() {
        // Reports the delegate's state, so it stays false after shutdown() on this wrapper.
        return delegate.isShutdown();
    }
    
    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }
    
    @Override
    public void shutdown() {
        // 忽略关闭请求
    }
    
    @Override
    public List<Runnable> shutdownNow() {
        // Returns a new empty list on each call: no task is cancelled or drained from the
        // delegate, and the caller may modify the list.
        return new ArrayList<>();
    }
    
    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }
    
    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }
    
    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }
}
