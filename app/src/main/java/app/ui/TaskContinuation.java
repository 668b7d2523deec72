package app.ui;

/**
 * What runs after a TaskExecutor9 task completes: it gets the finished task and gives the result
 * of the next step.
 */
public interface TaskContinuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(TaskExecutor9<TTaskResult> task) throws Exception;
}
