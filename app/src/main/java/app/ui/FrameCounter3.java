/*
 * Reports frame and dropped-frame counts measured against a given start time.
 */
package app.ui;

public interface FrameCounter3 {
    int countFrames(long startTime);

    int countDrops(long startTime);
}
