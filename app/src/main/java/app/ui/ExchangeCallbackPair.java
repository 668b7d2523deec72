/*
 * Adapts two optional Runnables to the DualCallback success/failure pair: onSuccess runs
 * onConfirm, onFailure runs onCancel, and a null Runnable turns that call into a no-op.
 */
package app.ui;

public final class ExchangeCallbackPair implements DualCallback {
    public final Runnable onCancel;
    public final Runnable onConfirm;

    @Override
    public final void onSuccess() {
        Runnable runnable = this.onConfirm;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onFailure() {
        Runnable runnable = this.onCancel;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * The confirm action comes first and the cancel action second, the reverse of the field order.
     */
    public ExchangeCallbackPair(Runnable onConfirm, Runnable onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }
}
