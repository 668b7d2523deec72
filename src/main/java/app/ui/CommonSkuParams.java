/*
 * Holds four fixed parameter key strings, for merchant id, product ids, product type and the
 * common-SKU flag, as an EventParams26 key set.
 */
package app.ui;

public final class CommonSkuParams implements EventParams26 {
    public final String isCommonSkuKey;
    public final String merchantIdKey;
    public final String productIdsKey;
    public final String productTypeKey;

    public CommonSkuParams() {
        this.merchantIdKey = "merchant_id";
        this.productIdsKey = "product_ids";
        this.productTypeKey = "product_type";
        this.isCommonSkuKey = "is_common_sku";
    }
}
