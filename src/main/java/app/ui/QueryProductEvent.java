/*
 * Names the product query event for IapEvent's start and result logging.
 */
package app.ui;

public final class QueryProductEvent extends IapEvent {
    public final String eventName = "livesdk_iap_query_product";

    @Override // app.ui.IapEvent
    public final String getEventName() {
        return this.eventName;
    }
}
