/*
 * Singleton event definition for a failed finish-order step, whose instances all compare equal and
 * share one hash and one label.
 */
package app.ui;

public final class FinishOrderFailedEvent extends RequestConfig3<FinishOrderFailedParams> {
    public static final FinishOrderFailedEvent INSTANCE = new FinishOrderFailedEvent();

    public FinishOrderFailedEvent() {
        super("livesdk_iap_finish_order_failed", new FinishOrderFailedParams());
    }

    /**
     * Any two FinishOrderFailedEvent objects are equal, because the check looks only at the type
     * and not at any state.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinishOrderFailedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant that stays consistent with equals, since all instances are equal.
        return -1167849535;
    }

    @Override
    public final String toString() {
        // Plain label; MpFinishOrderFailedEvent returns the same text, so toString alone cannot
        // tell the two apart.
        return "Fail";
    }
}
