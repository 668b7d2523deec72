/*
 * Singleton event definition for a successful receipt check, paired with a key set for duration
 * and order state.
 */
package app.ui;

public final class CheckOrderReceiptSuccessEvent extends RequestConfig3<CheckOrderReceiptSuccessParams> {
    public static final CheckOrderReceiptSuccessEvent INSTANCE = new CheckOrderReceiptSuccessEvent();

    public CheckOrderReceiptSuccessEvent() {
        super("livesdk_iap_check_order_receipt_success", new CheckOrderReceiptSuccessParams());
    }
}
