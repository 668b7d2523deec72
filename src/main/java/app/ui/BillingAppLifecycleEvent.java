/*
 * Singleton event definition for billing lifecycle changes, paired with the key set that names the
 * lifecycle field.
 */
package app.ui;

public final class BillingAppLifecycleEvent extends RequestConfig3<BillingLifecycleParams> {
    public static final BillingAppLifecycleEvent INSTANCE = new BillingAppLifecycleEvent();

    public BillingAppLifecycleEvent() {
        super("livesdk_iap_billing_app_lifecycle_change", new BillingLifecycleParams());
    }
}
