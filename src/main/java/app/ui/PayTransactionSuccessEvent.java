/*
 * Singleton event definition for a successful pay transaction, paired with a key set for duration
 * and purchase state.
 */
package app.ui;

public final class PayTransactionSuccessEvent extends RequestConfig3<PayTransactionSuccessParams> {
    public static final PayTransactionSuccessEvent INSTANCE = new PayTransactionSuccessEvent();

    public PayTransactionSuccessEvent() {
        super("livesdk_iap_pay_transaction_success", new PayTransactionSuccessParams());
    }
}
