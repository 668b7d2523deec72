/*
 * Singleton event definition for the next-available-SKU result, using BatchEventKeys as its
 * parameter set, with type-only equality, a fixed hash and a fixed label.
 */
package app.ui;

public final class NextAvailableSkuResultEvent extends RequestConfig3<BatchEventKeys> {
    public static final NextAvailableSkuResultEvent INSTANCE = new NextAvailableSkuResultEvent();

    public NextAvailableSkuResultEvent() {
        super("livesdk_iap_get_next_available_sku_result", new BatchEventKeys());
    }

    /**
     * Equality looks only at the type, so every instance equals INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NextAvailableSkuResultEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, valid because all instances are equal.
        return -257808699;
    }

    @Override
    public final String toString() {
        // Readable label that names the event.
        return "NextAvailableSkuResult";
    }
}
