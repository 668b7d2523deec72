/*
 * Immutable bundle of the context, handler, listeners, action target and status holder, which
 * PayResultCallback reads when a payment result arrives.
 */
package app.ui;

import android.content.Context;

public final class PayFlowParams extends PayFlowBase {
    /**
     * May be null; PayResultCallback checks it before calling onCancel.
     */
    public final PayListener callback;
    public final Context context;
    public final CashierPayHandler handler;
    /**
     * PayResultCallback sets completed on this holder when the payment succeeds.
     */
    public final PayStatusHolder statusHolder;
    public final PayStatusListener statusListener;
    public final ActionTarget2 target;

    public PayFlowParams(Context context, CashierPayHandler handler, PayStatusListener statusListener, ActionTarget2 target, PayListener callback, PayStatusHolder statusHolder) {
        this.context = context;
        this.handler = handler;
        this.statusListener = statusListener;
        this.target = target;
        this.callback = callback;
        this.statusHolder = statusHolder;
    }
}
