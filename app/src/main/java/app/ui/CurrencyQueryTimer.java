/*
 * Timer for the currency query stage in PaymentFlowTracker2; it adds nothing to LatencyTracker2.
 */
package app.ui;

public final class CurrencyQueryTimer extends LatencyTracker2 {
}
