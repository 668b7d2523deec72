package app.ui;

/**
 * Immutable progress snapshot. Every field is fixed at construction.
 */
public final class RecordProgressInfo {
    public final int position;
    public final int duration;
    public final boolean isRecording;
    public final boolean isPaused;

    public RecordProgressInfo(int i, int i2, boolean z, boolean z2) {
        this.position = i;
        this.duration = i2;
        this.isRecording = z;
        this.isPaused = z2;
    }
}
