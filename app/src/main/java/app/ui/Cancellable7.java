package app.ui;

/**
 * Cancellation check for a running task.
 */
public interface Cancellable7 {
    /**
     * Returns true once the running task has been cancelled.
     */
    boolean isCancelled();
}
