/*
 * Passes fixed Cashier and handle_bind labels, the pay_request_id field name and the bind request
 * id to CertCacheKey.
 */
package app.ui;

public final class BindRequestFlow extends CertCacheKey {
    public BindRequestFlow(String bindRequestId) {
        super("Cashier", "handle_bind", "pay_request_id", bindRequestId);
    }
}
