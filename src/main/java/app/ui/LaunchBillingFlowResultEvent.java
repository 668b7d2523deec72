/*
 * Singleton event definition that reports the billing flow launch outcome with its detail code and
 * message keys.
 */
package app.ui;

public final class LaunchBillingFlowResultEvent extends RequestConfig3<LaunchBillingFlowResultParams> {
    public static final LaunchBillingFlowResultEvent INSTANCE = new LaunchBillingFlowResultEvent();

    public LaunchBillingFlowResultEvent() {
        super("livesdk_iap_launch_billing_flow_result", new LaunchBillingFlowResultParams());
    }
}
