/*
 * Passes fixed Cashier and handle_refund labels and the refund request id to CertCacheKey.
 */
package app.ui;

public final class RefundRequestFlow extends CertCacheKey {
    public RefundRequestFlow(String refundRequestId) {
        super("Cashier", "handle_refund", "refund_request_id", refundRequestId);
    }
}
