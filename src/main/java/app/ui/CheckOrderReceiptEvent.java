/*
 * Singleton event definition for a check-order-receipt step, carrying no parameter keys.
 */
package app.ui;

public final class CheckOrderReceiptEvent extends RequestConfig3<EventParams26> {
    public static final CheckOrderReceiptEvent INSTANCE = new CheckOrderReceiptEvent();

    public CheckOrderReceiptEvent() {
        super("livesdk_iap_check_order_receipt", EventParamsDefaults.EMPTY);
    }
}
