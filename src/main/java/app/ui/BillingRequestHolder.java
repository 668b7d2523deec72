/*
 * Immutable holder passed as the callback binder in queryPurchasesAsync, carrying the session
 * callback, the constants and the request id fixed at construction.
 */
package app.ui;

public final class BillingRequestHolder extends BillingRequestBase {
    public final BillingSessionCallback session;
    public final BillingApiConstants constants;
    public final int requestId;

    public BillingRequestHolder(BillingSessionCallback session, BillingApiConstants constants, int requestId) {
        this.session = session;
        this.constants = constants;
        this.requestId = requestId;
    }
}
