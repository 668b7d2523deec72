/*
 * Outcome of a SKU product query: a success flag, products keyed by string, and an error, all set
 * once at construction.
 */
package app.ui;

import java.util.Map;

public final class ProductFetchResult {

    public final boolean success;

    public final Map<String, SkuProductDetail> products;

    public final IapError error;

    public ProductFetchResult(boolean z, Map<String, SkuProductDetail> map, IapError iapError) {
        this.success = z;
        this.products = map;
        this.error = iapError;
    }
}
