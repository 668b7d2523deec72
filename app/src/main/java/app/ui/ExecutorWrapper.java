package app.ui;

// 任务执行器

/** Wraps a {@link TaskExecutor8} as a {@link TaskExecutor5}. */
public final class ExecutorWrapper implements TaskExecutor5 {

    public final TaskExecutor8 delegate;

    @Override
    public final void execute(Runnable command) {
        // Forwards every command unchanged, with no queuing or thread switch here.
        delegate.execute(command);
    }

    public ExecutorWrapper(TaskExecutor8 delegate) {
        this.delegate = delegate;
    }
}
