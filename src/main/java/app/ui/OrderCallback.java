/*
 * Contract for an order outcome: failure with a code and text, or success.
 */
package app.ui;

public interface OrderCallback {
    void onFail(int i, String str);

    void onSuccess(PurchaseRequest purchaseRequest, String str, String str2, UnifiedCheckOrderResult unifiedCheckOrderResult);
}
