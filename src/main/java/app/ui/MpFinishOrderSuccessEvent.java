/*
 * Singleton event definition for a successful finish-order step on the mp path, with type-based
 * equality, a constant hash and a fixed label.
 */
package app.ui;

public final class MpFinishOrderSuccessEvent extends RequestConfig3<MpFinishOrderSuccessParams> {
    public static final MpFinishOrderSuccessEvent INSTANCE = new MpFinishOrderSuccessEvent();

    public MpFinishOrderSuccessEvent() {
        super("livesdk_mp_finish_order_success", new MpFinishOrderSuccessParams());
    }

    /**
     * Any instance of this class is equal to any other, because only the type is checked.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MpFinishOrderSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals for all instances.
        return -414339267;
    }

    @Override
    public final String toString() {
        // Matches the FinishOrderSuccessEvent label, so use the type rather than this text to tell
        // them apart.
        return "Success";
    }
}
