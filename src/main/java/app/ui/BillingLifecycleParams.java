/*
 * Parameter set holding a single constant key name for the billing application lifecycle value.
 */
package app.ui;

public final class BillingLifecycleParams implements EventParams26 {
    public final String iapBillingApplicationLifecycleKey = "iap_billing_application_lifecycle";

    public BillingLifecycleParams() {
    }
}
