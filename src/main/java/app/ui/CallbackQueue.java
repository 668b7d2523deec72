/*
 * One-shot callback queue. flush runs every task in pending on the calling thread and then empties
 * pending. If deferred holds tasks, it hands an ARunnableS95S0100000_10 built on this queue to
 * AppConfigHolder.executor. The flushed flag turns every later flush call into a no-op.
 */
package app.ui;

import Y.ARunnableS95S0100000_10;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackQueue {
    public volatile boolean flushed;
    public final CopyOnWriteArrayList<Runnable> pending = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Runnable> deferred = new CopyOnWriteArrayList<>();

    public final void flush() {
        if (this.flushed) {
            return;
        } else {
            // Set before the tasks run, so a flush started from inside a pending task returns at
            // once instead of running the list again.
            this.flushed = true;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a task added to pending while
            // this loop runs is not run here.
            for (Runnable runnable : this.pending) {
                runnable.run();
            }

            this.pending.clear();
            if (!this.deferred.isEmpty()) {
                AppConfigHolder.executor.execute(new ARunnableS95S0100000_10(this, 109));
            }

        }
    }
}
