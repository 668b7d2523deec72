/*
 * Failed ManageTopicsResult that keeps the Throwable which caused the failure.
 */
package app.ui;

public final class ManageTopicsError extends ManageTopicsResult {
    public final Throwable error;

    public ManageTopicsError(Throwable throwable) {
        super();
        this.error = throwable;
    }
}
