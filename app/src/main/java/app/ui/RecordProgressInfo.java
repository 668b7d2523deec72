/*
 * Immutable holder of a position, a duration and two flags, recording and paused, all fixed in the
 * constructor.
 */
package app.ui;

public final class RecordProgressInfo {
    public final int position;
    public final int duration;
    public final boolean isRecording;
    public final boolean isPaused;

    public RecordProgressInfo(int position, int duration, boolean isRecording, boolean isPaused) {
        this.position = position;
        this.duration = duration;
        this.isRecording = isRecording;
        this.isPaused = isPaused;
    }
}
