/*
 * Lists three billing states: none, billing connection, and payment, in that ordinal order.
 */
package app.ui;

public enum BillingState {
    NONE,
    BILLING_CONNECTION,
    PAYMENT;

    BillingState() {
    }
}
