/*
 * Builds a coroutine dispatcher on a single-thread scheduled executor whose threads are named from
 * the given name and a counter.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedScheduledExecutorFactory {

    public static final ScheduledExecutorDispatcher create(String threadName) {
        // Each call gets its own counter, so separate executors number their threads
        // independently.
        AtomicInteger counter = new AtomicInteger();
        return new ScheduledExecutorDispatcher(ExecutorFactory.newSingleScheduledExecutorWithFactory(new NamedCounterThreadFactory(threadName, counter)));
    }
}
