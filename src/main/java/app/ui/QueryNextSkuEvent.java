/*
 * Names the next-available-SKU lookup event; IapEvent adds its start and result suffixes.
 */
package app.ui;

public final class QueryNextSkuEvent extends IapEvent {
    public final String eventName = "livesdk_iap_get_next_available_sku";

    @Override // app.ui.IapEvent
    public final String getEventName() {
        return this.eventName;
    }
}
