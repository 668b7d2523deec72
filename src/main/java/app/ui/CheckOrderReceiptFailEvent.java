/*
 * Singleton event definition for a failed receipt check; its parameter set is a fresh
 * PayResultParams.
 */
package app.ui;

public final class CheckOrderReceiptFailEvent extends RequestConfig3<PayResultParams> {
    public static final CheckOrderReceiptFailEvent INSTANCE = new CheckOrderReceiptFailEvent();

    public CheckOrderReceiptFailEvent() {
        super("livesdk_iap_check_order_receipt_fail", new PayResultParams());
    }
}
