/*
 * Mutable holder pairing a long timestamp with an int frame index.
 */
package app.ui;

public final class FrameStamp {
    public long timestamp;

    public int frameIndex;
}
