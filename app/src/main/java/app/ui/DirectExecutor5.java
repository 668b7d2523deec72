/*
 * Executor that runs each task at once on the calling thread, shared as one instance.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class DirectExecutor5 implements Executor {
    public static final DirectExecutor5 INSTANCE = new DirectExecutor5();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        command.run();
    }
}
