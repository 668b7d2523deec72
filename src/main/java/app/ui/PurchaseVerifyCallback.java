package app.ui;

/**
 * Receives the result of checking a purchase, together with its order id.
 */
public interface PurchaseVerifyCallback {
    /**
     * 校验数据回调
     * @param verifyResult verify result
     * @param orderId commercial order id
     */
    void onVerifyResult(BillingResult2 verifyResult, OrderId orderId);
}
