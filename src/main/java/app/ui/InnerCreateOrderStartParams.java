/*
 * Constant strings attached when inner order creation starts, covering payment method, merchant,
 * request and pay type.
 */
package app.ui;

public final class InnerCreateOrderStartParams implements EventParams26 {
    public final String paymentMethod = "payment_method";
    public final String sdkName = "iap_new_sdk";
    public final String merchantId = "merchant_id";
    public final String requestId = "request_id";
    public final String payType = "pay_type";
}
