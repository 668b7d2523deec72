/*
 * Hands out executors from four DeferredValue2 holders. Each holder is made by LazyFactory2.create
 * around a factory that builds a LimitedExecutorService over ExecutorHolder11's executor.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorProvider10 implements ExecutorProvider {

    public final DeferredValue2 altPool;
    public final DeferredValue2 ioPool;
    public final DeferredValue2 defaultPool;
    public final DeferredValue2 singlePool;

    /**
     * poolSize sizes only the io and alt factories. The default factory always uses 2 and the
     * single factory 1, whatever is passed.
     */
    public ExecutorProvider10(int poolSize) {
        this.defaultPool = LazyFactory2.create(new DefaultExecutorFactory());
        this.altPool = LazyFactory2.create(new ExecutorFactoryWithSizeAlt(poolSize));
        this.ioPool = LazyFactory2.create(new ExecutorFactoryWithSize(poolSize));
        this.singlePool = LazyFactory2.create(new SingleExecutorFactory());
    }

    @Override
    public Executor getIoExecutor() {
        return (Executor) ioPool.getValue();
    }

    @Override
    public Executor getAltExecutor() {
        return (Executor) altPool.getValue();
    }

    @Override
    public Executor getDefaultExecutor() {
        return (Executor) defaultPool.getValue();
    }

    /**
     * Reads defaultPool, the same holder that getDefaultExecutor reads, so both methods return
     * whatever that holder yields.
     */
    @Override
    public Executor getBackgroundExecutor() {
        return (Executor) defaultPool.getValue();
    }

    @Override
    public Executor getSingleExecutor() {
        return (Executor) singlePool.getValue();
    }
}
