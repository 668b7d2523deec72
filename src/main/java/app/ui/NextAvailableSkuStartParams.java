/*
 * Parameter set naming the sku_id and channel_sku_ids keys as constant fields.
 */
package app.ui;

public final class NextAvailableSkuStartParams implements EventParams26 {
    public final String skuIdKey = "sku_id";
    public final String channelSkuIdsKey = "channel_sku_ids";

    public NextAvailableSkuStartParams() {
    }
}
