/*
 * Holds the parameter key name for the SKU id in the start event.
 */
package app.ui;

public final class ChannelStartKeys implements EventParams26 {

    public final String skuIdKey;

    public ChannelStartKeys() {
        this.skuIdKey = "sku_id";
    }

}
