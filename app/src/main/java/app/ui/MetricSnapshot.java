/*
 * Mutable holder pairing a double value with a count and timestamp.
 */
package app.ui;

public final class MetricSnapshot {
    public double value;
    public int count;
    public long timestamp;
}
