/*
 * Timer for the product-details query stage in PaymentFlowTracker2; it adds nothing to
 * LatencyTracker2.
 */
package app.ui;

public final class ProductQueryTimer extends LatencyTracker2 {
}
