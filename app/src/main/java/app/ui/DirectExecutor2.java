/*
 * Runs each submitted task at once on the calling thread, and exposes one shared instance for
 * callers to reuse.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public static final DirectExecutor2 instance = new DirectExecutor2();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
