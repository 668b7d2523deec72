/*
 * Holds two lazily computed values: the feed assembly thread priority and the executor. The
 * executor factory reads the priority when gate 1 is on.
 */
package app.ui;

public final class FeedAssemThreadConfig {
    public static final DeferredValue2 priorityLazy = LazyFactory.createLazy(new FeedAssemPriorityProvider());
    public static final DeferredValue2 executorLazy = LazyFactory.createLazy(new FeedAssemExecutorFactory());
}
