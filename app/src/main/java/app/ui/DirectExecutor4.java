package app.ui;

import java.util.concurrent.Executor;

// Runs each task directly on the calling thread
public final class DirectExecutor4 implements Executor {
	/**
	 * One shared instance, which holds no state.
	 */
	public static final DirectExecutor4 INSTANCE = new DirectExecutor4();

	@Override // java.util.concurrent.Executor
	public final void execute(Runnable runnable) {
		// A null task is ignored instead of throwing.
		if (runnable != null) {
			runnable.run();
		}
	}
}
