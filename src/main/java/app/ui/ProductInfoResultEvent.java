/*
 * Singleton event for the product information result, keyed by the query event keys; all instances
 * are equal, hash to one constant and print as Result.
 */
package app.ui;

public final class ProductInfoResultEvent extends RequestConfig3<QueryEventKeys> {
    public static final ProductInfoResultEvent INSTANCE = new ProductInfoResultEvent();

    public ProductInfoResultEvent() {
        super("livesdk_iap_get_product_information_result", new QueryEventKeys());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductInfoResultEvent;
    }

    @Override
    public int hashCode() {
        return -525553218;
    }

    @Override
    public String toString() {
        return "Result";
    }
}
