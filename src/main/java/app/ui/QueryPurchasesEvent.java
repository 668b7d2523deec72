/*
 * Names the purchase query event; its logs are livesdk_iap_query_purchases_start and
 * livesdk_iap_query_purchases_result.
 */
package app.ui;

public final class QueryPurchasesEvent extends IapEvent {
    public final String eventName = "livesdk_iap_query_purchases";

    @Override // app.ui.IapEvent
    public final String getEventName() {
        return this.eventName;
    }
}
