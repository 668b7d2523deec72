/*
 * Mutable record of a playback attempt's retry count and its start, end and total times. It is
 * built through a bitmask that swaps chosen values for sentinel defaults.
 */
package app.ui;

public final class PlaybackTimings {
    public int retryCount;
    public long startTime;
    public long endTime;
    public long totalTime;

    // Each set bit of defaultsMask replaces the matching value with its default.
    public PlaybackTimings(long startTime, int defaultsMask) {
        int retryCount = (defaultsMask & 1) != 0 ? -1 : 0;
        // A clear bit 2 keeps the passed start time, while a set bit replaces it with -1.
        long start = (defaultsMask & 2) != 0 ? -1L : startTime;
        long endTime = (defaultsMask & 4) != 0 ? -3L : 0L;
        long totalTime = (defaultsMask & 8) != 0 ? -3L : 0L;
        this.retryCount = retryCount;
        this.startTime = start;
        this.endTime = endTime;
        this.totalTime = totalTime;
    }

    public PlaybackTimings() {
        // Mask 15 sets all four low bits, so retryCount is -1, startTime is -1 and endTime and
        // totalTime are -3, and the 0L argument is ignored.
        this(0L, 15);
    }
}
