/*
 * Hooks a retrying action provides: a name, a pre-retry step, and a per-attempt check given an int
 * and an exception.
 */
package app.ui;

public interface RetryableAction {
    Object beforeRetry(int i, RetryWithPerformContinuation continuation);

    String getName();

    boolean isMainThread(int i, Exception exc);
}
