/*
 * Singleton start event for fetching product information with common SKU keys; instances are equal
 * by type, share a fixed hash and print as Start.
 */
package app.ui;

public final class ProductInfoStartEvent extends RequestConfig3<CommonSkuParams> {
    public static final ProductInfoStartEvent INSTANCE = new ProductInfoStartEvent();

    public ProductInfoStartEvent() {
        super("livesdk_iap_get_product_information_start", new CommonSkuParams());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductInfoStartEvent;
    }

    @Override
    public int hashCode() {
        return -708336991;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
