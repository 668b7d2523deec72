/*
 * Timer for the merge-data stage in PaymentFlowTracker2; it adds nothing to LatencyTracker2.
 */
package app.ui;

public final class MergeDataTimer extends LatencyTracker2 {
}
