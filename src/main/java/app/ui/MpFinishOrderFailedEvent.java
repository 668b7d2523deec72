/*
 * Singleton event definition for a failed finish-order step on the mp path, with type-only
 * equality, a constant hash and a fixed label.
 */
package app.ui;

public final class MpFinishOrderFailedEvent extends RequestConfig3<EventKeys3> {
    public static final MpFinishOrderFailedEvent INSTANCE = new MpFinishOrderFailedEvent();

    public MpFinishOrderFailedEvent() {
        super("livesdk_mp_finish_order_failed", new EventKeys3());
    }

    /**
     * True for any MpFinishOrderFailedEvent, whatever its fields hold.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MpFinishOrderFailedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, which matches equals, since all instances compare equal.
        return -276938204;
    }

    @Override
    public final String toString() {
        // Same text as FinishOrderFailedEvent, so the label alone does not say which event it is.
        return "Fail";
    }
}
