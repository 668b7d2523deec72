/*
 * Bundles the product IDs, request ID, result callback and tracking event for one common-SKU
 * product query; the constructor stores the given references directly, without copying the list.
 */
package app.ui;

import java.util.List;

public final class CommonSkuRequest {
    public final GetCommonSkuEvent event;
    public final List<String> productIds;
    public final ProductsCallback callback;
    public final String requestId;

    public CommonSkuRequest(List<String> productIds, String requestId, ProductsCallback callback, GetCommonSkuEvent getCommonSkuEvent) {
        this.productIds = productIds;
        this.requestId = requestId;
        this.callback = callback;
        this.event = getCommonSkuEvent;
    }
}
