/*
 * Singleton event definition for a successful finish-order step, with type-only equality, a fixed
 * hash and a fixed label.
 */
package app.ui;

public final class FinishOrderSuccessEvent extends RequestConfig3<FinishOrderSuccessParams> {
    public static final FinishOrderSuccessEvent INSTANCE = new FinishOrderSuccessEvent();

    public FinishOrderSuccessEvent() {
        super("livesdk_iap_finish_order_sucess", new FinishOrderSuccessParams());
    }

    /**
     * Equality depends only on the runtime type, so any instance equals INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinishOrderSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash that satisfies the equals contract, because every instance is equal to
        // every other.
        return 1344088192;
    }

    @Override
    public final String toString() {
        // Same text that MpFinishOrderSuccessEvent returns.
        return "Success";
    }
}
