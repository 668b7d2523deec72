/*
 * Passes fixed Cashier and handle_pay labels and the pay request id to CertCacheKey.
 */
package app.ui;

public final class PayRequestFlow extends CertCacheKey {
    public PayRequestFlow(String payRequestId) {
        super("Cashier", "handle_pay", "pay_request_id", payRequestId);
    }
}
