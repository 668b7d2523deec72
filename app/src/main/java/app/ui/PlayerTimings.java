/*
 * Seven timestamp fields for player stages, each starting at -1 rather than 0 until assigned.
 */
package app.ui;

public final class PlayerTimings {
    public long startTime = -1;
    public long prepareTime = -1;
    public long bufferTime = -1;
    public long firstFrameTime = -1;
    public long playTime = -1;
    public long seekTime = -1;
    public long endTime = -1;
}
