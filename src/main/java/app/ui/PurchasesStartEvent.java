/*
 * Singleton event definition for the start of a get-purchases call, with no parameter keys,
 * type-only equality, a fixed hash and a fixed label.
 */
package app.ui;

public final class PurchasesStartEvent extends RequestConfig3<EventParams26> {
    public static final PurchasesStartEvent INSTANCE = new PurchasesStartEvent();

    public PurchasesStartEvent() {
        super("livesdk_iap_get_purchases_start", EventParamsDefaults.EMPTY);
    }

    /**
     * Only the class is checked, so all instances compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchasesStartEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash that matches the type-only equals.
        return 1489303328;
    }

    @Override
    public final String toString() {
        // Fixed label for this start event.
        return "PurchaseStart";
    }
}
