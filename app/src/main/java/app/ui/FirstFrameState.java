/*
 * Frame and sample counters with a start time; sampleCount starts at 1, and a static slot holds
 * the shared tracker.
 */
package app.ui;

public final class FirstFrameState {
    public int sampleCount = 1;
    public int frameCount;
    public int sampleIndex;

    public static FirstFrameTracker2 instance;

    public long startTime;
}
