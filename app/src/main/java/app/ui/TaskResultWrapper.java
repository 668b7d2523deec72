/*
 * Wraps an EnvCheckResult, which may be null, so it can be sent as its own event type.
 */
package app.ui;

public final class TaskResultWrapper {
    public final EnvCheckResult result;

    public TaskResultWrapper() {
        this(null);
    }

    public TaskResultWrapper(EnvCheckResult envCheckResult) {
        this.result = envCheckResult;
    }
}
