/*
 * Wraps an ExecutorService so that tasks passed to execute run with a copy of the calling thread's
 * context values. execute snapshots ThreadContextProvider.getCurrent().values into a new map and
 * hands the command to the delegate inside a ContextRunnable. Every other method, including the
 * three submit overloads, invokeAll and invokeAny, forwards unchanged and so carries no copied
 * context. Shutdown, termination and status calls reach the delegate directly.
 */
package app.ui;

import app.runnable.ContextRunnable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ContextAwareExecutorService implements ExecutorService {
    public final ExecutorService delegate;
    
    public ContextAwareExecutorService(ExecutorService delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
    
    @Override
    public void execute(Runnable command) {
        ThreadContext currentContext = ThreadContextProvider.getCurrent();
        // Copying at the moment of the call freezes the map: later changes to the caller's context
        // are not seen by the task, and the task's changes do not reach the caller. The copy is
        // shallow, so the value objects themselves are still shared.
        Map<Class<?>, Object> copiedValues = new HashMap<>(currentContext.values);
        
        ContextRunnable contextRunnable = new ContextRunnable(command, copiedValues, 151);
        delegate.execute(contextRunnable);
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
        return delegate.isShutdown();
    }
    
    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }
    
    @Override
    public void shutdown() {
        delegate.shutdown();
    }
    
    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }
    
    @Override
    public Future<?> submit(Runnable task) {
        // Unlike execute, this passes the task straight to the delegate, so it runs without the
        // copied context values; the same holds for the other submit and invoke methods.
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
