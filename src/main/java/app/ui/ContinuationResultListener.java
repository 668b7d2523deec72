/*
 * Adapts a task callback onto a value-or-error collector. Errors pass through unchanged, and any
 * success reports true with its payload ignored.
 */
package app.ui;

public final class ContinuationResultListener implements TaskCallback2 {
    public final ValueErrorCollector<Boolean> continuation;

    public ContinuationResultListener(Deferred3 deferred) {
        this.continuation = deferred;
    }

    @Override
    public final void onError(PitayaException exception) {
        this.continuation.acceptError(exception);
    }

    @Override
    public final void onSuccess(Object unused) {
        this.continuation.acceptValue(true);
    }
}
