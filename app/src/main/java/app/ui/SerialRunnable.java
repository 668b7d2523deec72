/*
 * Runs a list of Runnables in order inside one run call, stopping at the first throw.
 */
package app.ui;

import java.util.List;

public final class SerialRunnable implements Runnable {
    public final List<Runnable> $runnables;

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("SerialRunnable@523e.run");
        try {
            for (Runnable runnable : this.$runnables) {
                runnable.run();
            }
        } catch (Throwable e) {
            // Errors the filter accepts are swallowed, skipping the rest of the list; any other
            // error is rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceSection.end("SerialRunnable@523e.run");
    }

    public SerialRunnable(List<? extends Runnable> list) {
        this.$runnables = (List<Runnable>) list;
    }
}
