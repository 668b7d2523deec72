/*
 * Adapts TaskCallback2 to the ValueErrorCollector held in its one field. onSuccess forwards the
 * result to acceptValue, and onError forwards the PitayaException to acceptError unchanged.
 */
package app.ui;

public final class ContinuationResultAdapter2 implements TaskCallback2 {
    public final ValueErrorCollector<Object> continuation;

    public ContinuationResultAdapter2(ValueErrorCollectorImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object result) {
        this.continuation.acceptValue(result);
    }

    @Override
    public void onError(PitayaException error) {
        this.continuation.acceptError(error);
    }
}
