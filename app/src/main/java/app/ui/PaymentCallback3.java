/*
 * Declares callbacks for a payment's start, success, cancel and result.
 */
package app.ui;

public interface PaymentCallback3 {
    void onCancel();

    void onPurchaseResult(PurchaseResult purchaseResult);

    void onStart();

    void onSuccess();
}
