/*
 * Singleton event definition for a purchase update, with keys for the purchase JSON and the result
 * detail.
 */
package app.ui;

public final class PurchaseUpdatedEvent extends RequestConfig3<PurchaseUpdatedParams> {
    public static final PurchaseUpdatedEvent INSTANCE = new PurchaseUpdatedEvent();

    public PurchaseUpdatedEvent() {
        super("livesdk_iap_purchase_updated", new PurchaseUpdatedParams());
    }
}
