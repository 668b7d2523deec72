/*
 * Holds the single parameter key string for the cashier state event.
 */
package app.ui;

public final class BillingCashierStateParams implements EventParams26 {
    public final String billingCashierState = "billing_cashier_state";
}
