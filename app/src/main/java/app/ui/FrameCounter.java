/*
 * Holds a mutable count and total pair; FrameStatsRecorder locks each instance while reading or
 * writing it.
 */
package app.ui;

public final class FrameCounter {
    public int count;
    public int total;
}
