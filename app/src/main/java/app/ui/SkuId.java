/*
 * Immutable wrapper around a single SKU id string, set at construction.
 */
package app.ui;

public final class SkuId {
    public final String skuId;

    public SkuId(String skuId) {
        this.skuId = skuId;
    }
}
