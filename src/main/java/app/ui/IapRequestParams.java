/*
 * Mutable bundle of a payload string, an enabled flag, a merchant account and a billing context.
 * The no-argument constructor gives an empty payload, false and two nulls, and the int constructor
 * ignores its argument and does the same.
 */
package app.ui;

public final class IapRequestParams implements SubscribeMarker2 {
    public static final int defaultValue = 0;
    public String payload;
    public boolean enabled;
    public MerchantAccount merchantAccount;
    public BillingContext billingContext;

    public IapRequestParams(String payload, boolean enabled, MerchantAccount merchantAccount, BillingContext billingContext) {
        super();
        this.payload = payload;
        this.enabled = enabled;
        this.merchantAccount = merchantAccount;
        this.billingContext = billingContext;
    }

    public IapRequestParams() {
        this("", false, null, null);
    }

    public IapRequestParams(int unused) {
        this();
    }
}
