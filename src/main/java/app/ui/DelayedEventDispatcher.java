/*
 * Dispatcher that holds events in pendingEvents until the flushed flag is set, and from then on
 * forwards them straight to the base dispatch. The first call schedules a runnable, built with
 * this dispatcher, to run 15 seconds later on a scheduled executor. Queue access is synchronized
 * on the list itself.
 */
package app.ui;

import Y.ARunnableS86S0100000_1;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DelayedEventDispatcher extends EventDispatcher {
    public final LinkedList<MethodInfo> pendingEvents = new LinkedList<>();
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public final AtomicBoolean flushed = new AtomicBoolean(false);

    public DelayedEventDispatcher(boolean z) {
        super(z);
    }

    @Override
    public final void dispatchToHandler(long j, String str) {
        // This is the fast path once flushed: no lock is taken and nothing is queued.
        if (flushed.get()) {
            super.dispatchToHandler(j, str);
            return;
        }
        // compareAndSet lets only the first caller schedule the task, even when several calls
        // arrive at the same time.
        if (scheduled.compareAndSet(false, true)) {
            ExecutorHolder11.getScheduledExecutor().schedule(new ARunnableS86S0100000_1(this, 25), 15000L, TimeUnit.MILLISECONDS);
        }
        // events are queued until the pending ones have been flushed
        synchronized (this.pendingEvents) {
            // The flag is checked again under the lock, because it may have been set after the
            // first check. An event that arrives after the flush is then dispatched instead of
            // queued.
            if (!flushed.get()) {
                // Events are queued in arrival order.
                pendingEvents.add(new MethodInfo(str, j));
            } else {
                super.dispatchToHandler(j, str);
            }
        }
    }
}
