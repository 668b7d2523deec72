/*
 * Singleton event definition that pairs the cashier state event name with its parameter key
 * holder.
 */
package app.ui;

public final class BillingCashierStateEvent extends RequestConfig3<BillingCashierStateParams> {
    public static final BillingCashierStateEvent INSTANCE = new BillingCashierStateEvent();

    public BillingCashierStateEvent() {
        super("livesdk_iap_billing_cashier_state", new BillingCashierStateParams());
    }
}
