/*
 * Empty final subclass of LatencyTracker2 that adds no fields or methods.
 */
package app.ui;

public final class RevenueReservedFive extends LatencyTracker2 {

}
