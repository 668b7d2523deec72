/*
 * Singleton event definition for the start of a next-available-SKU query, paired with its two-key
 * parameter set, with type-only equality, a fixed hash and a fixed label.
 */
package app.ui;

public final class NextAvailableSkuStartEvent extends RequestConfig3<NextAvailableSkuStartParams> {
    public static final NextAvailableSkuStartEvent INSTANCE = new NextAvailableSkuStartEvent();

    public NextAvailableSkuStartEvent() {
        super("livesdk_iap_get_next_available_sku_start", new NextAvailableSkuStartParams());
    }

    /**
     * Any NextAvailableSkuStartEvent is equal to any other, since no field is compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NextAvailableSkuStartEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash that is consistent with the type-only equals.
        return 408678586;
    }

    @Override
    public final String toString() {
        // Fixed label for the start event.
        return "NextAvailableSkuStart";
    }
}
