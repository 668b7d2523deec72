/*
 * Immutable holder for one timed segment: title, label, start, end, duration, playback speed,
 * index and type.
 */
package app.ui;

public final class SegmentParams {
    public final String title;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final float speed;
    public final int index;
    public final int type;

    /**
     * Defaults are empty strings, zero times, index and type, and speed 1.0.
     */
    public SegmentParams() {
        this("", "", 0, 0, 0, 1.0f, 0, 0);
    }

    public SegmentParams(String title, String label, long startTime, long endTime, long duration, float speed, int index, int type) {
        this.title = title;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.speed = speed;
        this.index = index;
        this.type = type;
    }
}
