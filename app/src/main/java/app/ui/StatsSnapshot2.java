/*
 * Mutable snapshot of four long timestamps, a total duration and a label; the longs start at zero
 * and the label as an empty string.
 */
package app.ui;

public final class StatsSnapshot2 {
    public long startTime;
    public long connectTime;
    public long firstFrameTime;
    public long stopTime;
    public long totalDuration;
    public String label = "";
}
