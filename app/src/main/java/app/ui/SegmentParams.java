package app.ui;

/**
 * Immutable description of one trim segment.
 */
public final class SegmentParams {
    public final String title;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final float speed;
    public final int index;
    public final int type;

    public SegmentParams() {
        // Defaults are empty strings, zero times, index and type, and speed 1.0.
        this("", "", 0, 0, 0, 1.0f, 0, 0);
    }

    public SegmentParams(String str, String str2, long j, long j2, long j3, float f, int i, int i2) {
        this.title = str;
        this.label = str2;
        this.startTime = j;
        this.endTime = j2;
        this.duration = j3;
        this.speed = f;
        this.index = i;
        this.type = i2;
    }
}
