package app.ui;

/**
 * Wraps the failure as a Throwable.
 */
public final class ManageTopicsError extends ManageTopicsResult {
    public final Throwable error;

    public ManageTopicsError(Throwable th) {
        super();
        this.error = th;
    }
}
