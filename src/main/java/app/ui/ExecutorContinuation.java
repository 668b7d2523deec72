/*
 * Runs a continuation on a stored executor instead of inline. then wraps the finished task, the
 * continuation, the cancel token and the callback into a ContinuationTask, submits it, and returns
 * null. If submission fails, the failure goes to the callback as a TaskFailure instead of being
 * thrown.
 */
package app.ui;

import java.util.concurrent.Executor;

import l7.Callback2;

/**
 * TaskContinuation that runs the wrapped continuation on a stored
 * {@code Executor}; if the executor rejects the work, the failure is
 * passed to the callback.
 */
public final class ExecutorContinuation implements TaskContinuation {
    public final Callback2 callback;
    public final TaskContinuation continuation;
    public final Executor executor;
    public final CancelToken cancelToken;

    public ExecutorContinuation(
        CancelToken cancelToken,
        TaskContinuation continuation,
        Callback2 callback,
        Executor executor
    ) {
        this.callback = callback;
        this.continuation = continuation;
        this.executor = executor;
        this.cancelToken = cancelToken;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        Callback2 callback2 = this.callback;
        TaskContinuation taskContinuation = this.continuation;
        Executor executor2 = this.executor;
        CancelToken cancelToken2 = this.cancelToken;
        try {
            // Delivering the result is ContinuationTask's job; this method only schedules it.
            executor2.execute(new ContinuationTask(cancelToken2, callback2, taskContinuation, task));
            return null;
        } catch (Exception e) {
            // Catches any Exception thrown by execute, for example a RejectedExecutionException
            // from a shut-down executor.
            callback2.onError(new TaskFailure(e));
            return null;
        }
    }
}
